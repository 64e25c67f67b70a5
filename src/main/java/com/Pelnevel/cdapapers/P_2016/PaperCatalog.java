/*
 * Builds the list of exam-paper entries for one subject and one year. Each static method appends
 * fixed ChapterItem entries, each a display title and a PDF file name, to the caller's list. It
 * then walks the whole list, setting string ids from "1" upward and the year folder on every
 * element. The caller's ArrayList is the only state: it is changed in place and nothing is
 * returned. Because the loop covers every element and not just the new ones, the result describes
 * a single year only when the list starts empty.
 */
package com.Pelnevel.cdapapers.P_2016;

import com.Pelnevel.cdapapers.model.ChapterItem;

import java.util.ArrayList;

public class PaperCatalog {

    /**
     * Appends the two 2009 GK question papers. On an empty list the loop gives them ids "1" and
     * "2" and the folder "2009/". A null list throws NullPointerException on the first add, before
     * anything is set.
     */
    public static void addGk2009Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("GK Question Paper 1 2009", "GK_1_2009.pdf"));
        papersDataset.add(new ChapterItem("GK Question Paper 2 2009", "GK_2_2009.pdf"));

        // The loop runs from index 0 to the current size, so element i gets id i + 1 as a decimal
        // string. Ids stay contiguous from "1" even when the list already held items before the
        // call.
        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2009/");
        }
    }

    /**
     * This has the same two-entry shape as 2009. The folder string depends only on the year, so
     * every subject's 2010 entries get "2010/" and are told apart only by their file-name prefix.
     */
    public static void addGk2010Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("GK Question Paper 1 2010", "GK_1_2010.pdf"));
        papersDataset.add(new ChapterItem("GK Question Paper 2 2010", "GK_2_2010.pdf"));

        // setFolder overwrites the folder on every element, including any added by an earlier
        // builder call on the same list.
        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2010/");
        }
    }

    /**
     * Appends two 2011 GK question papers with no answer keys. The first and second adds become
     * ids "1" and "2" when the list starts empty.
     */
    public static void addGk2011Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("GK Question Paper 1 2011", "GK_1_2011.pdf"));
        papersDataset.add(new ChapterItem("GK Question Paper 2 2011", "GK_2_2011.pdf"));

        // Ids are Strings built with String.valueOf, so index 0 becomes "1", not the integer 1.
        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2011/");
        }
    }

    /**
     * Appends the 2012 GK question papers. Calling this twice on the same list leaves four entries
     * with ids "1" to "4", because nothing checks for duplicate titles or files.
     */
    public static void addGk2012Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("GK Question Paper 1 2012", "GK_1_2012.pdf"));
        papersDataset.add(new ChapterItem("GK Question Paper 2 2012", "GK_2_2012.pdf"));

        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2012/");
        }
    }

    /**
     * From 2013 on, four entries are appended in the order paper 1, key 1, paper 2, key 2. On an
     * empty list that gives ids "1" to "4", so each key's id is one more than its paper's.
     * Reordering these adds changes which id each file gets.
     */
    public static void addGk2013Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("GK Question Paper 1 2013", "GK_1_2013.pdf"));
        // Answer-key file names are the question-paper name with an "ANS_" prefix, so
        // GK_1_2013.pdf pairs with ANS_GK_1_2013.pdf.
        papersDataset.add(new ChapterItem("GK Answer Key 1 2013", "ANS_GK_1_2013.pdf"));
        papersDataset.add(new ChapterItem("GK Question Paper 2 2013", "GK_2_2013.pdf"));
        papersDataset.add(new ChapterItem("GK Answer Key 2 2013", "ANS_GK_2_2013.pdf"));

        // For example, a list already holding the two 2012 GK entries grows to six here. The loop
        // then assigns ids "1" to "6" and sets all six folders to "2013/".
        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2013/");
        }
    }

    /**
     * Appends the 2014 GK paper and key pairs in the same interleaved order as 2013, for four
     * entries in all.
     */
    public static void addGk2014Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("GK Question Paper 1 2014", "GK_1_2014.pdf"));
        papersDataset.add(new ChapterItem("GK Answer Key 1 2014", "ANS_GK_1_2014.pdf"));
        papersDataset.add(new ChapterItem("GK Question Paper 2 2014", "GK_2_2014.pdf"));
        papersDataset.add(new ChapterItem("GK Answer Key 2 2014", "ANS_GK_2_2014.pdf"));

        // The id comes from the position in the list, not from the paper number in the title. On
        // an empty list, "GK Question Paper 2 2014" gets id "3".
        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2014/");
        }
    }

    /**
     * Appends the four 2015 GK entries. Their ids depend on where they land in the list, which
     * makes the order of the adds part of the result.
     */
    public static void addGk2015Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("GK Question Paper 1 2015", "GK_1_2015.pdf"));
        papersDataset.add(new ChapterItem("GK Answer Key 1 2015", "ANS_GK_1_2015.pdf"));
        papersDataset.add(new ChapterItem("GK Question Paper 2 2015", "GK_2_2015.pdf"));
        papersDataset.add(new ChapterItem("GK Answer Key 2 2015", "ANS_GK_2_2015.pdf"));

        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2015/");
        }
    }

    /**
     * Appends the four 2016 GK entries with the folder "2016/". The Mathematics 2016 builder
     * writes the same folder, so the two subjects for this year share it.
     */
    public static void addGk2016Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("GK Question Paper 1 2016", "GK_1_2016.pdf"));
        papersDataset.add(new ChapterItem("GK Answer Key 1 2016", "ANS_GK_1_2016.pdf"));
        papersDataset.add(new ChapterItem("GK Question Paper 2 2016", "GK_2_2016.pdf"));
        papersDataset.add(new ChapterItem("GK Answer Key 2 2016", "ANS_GK_2_2016.pdf"));

        // Every element gets the same folder, so a list passed through two builders for different
        // years ends with the later year's folder on all entries.
        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2016/");
        }
    }

    /**
     * Appends the four 2017 GK entries, papers and keys interleaved. On an empty list the two keys
     * get ids "2" and "4".
     */
    public static void addGk2017Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("GK Question Paper 1 2017", "GK_1_2017.pdf"));
        papersDataset.add(new ChapterItem("GK Answer Key 1 2017", "ANS_GK_1_2017.pdf"));
        papersDataset.add(new ChapterItem("GK Question Paper 2 2017", "GK_2_2017.pdf"));
        papersDataset.add(new ChapterItem("GK Answer Key 2 2017", "ANS_GK_2_2017.pdf"));

        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2017/");
        }
    }

    /**
     * Appends the four 2018 GK entries. This is the last year here whose methods add answer keys.
     */
    public static void addGk2018Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("GK Question Paper 1 2018", "GK_1_2018.pdf"));
        papersDataset.add(new ChapterItem("GK Answer Key 1 2018", "ANS_GK_1_2018.pdf"));
        papersDataset.add(new ChapterItem("GK Question Paper 2 2018", "GK_2_2018.pdf"));
        papersDataset.add(new ChapterItem("GK Answer Key 2 2018", "ANS_GK_2_2018.pdf"));

        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2018/");
        }
    }

    /**
     * The 2019 builder goes back to two question papers with no keys, so an empty list ends with
     * ids "1" and "2" and the folder "2019/".
     */
    public static void addGk2019Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("GK Question Paper 1 2019", "GK_1_2019.pdf"));
        papersDataset.add(new ChapterItem("GK Question Paper 2 2019", "GK_2_2019.pdf"));

        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2019/");
        }
    }

    /**
     * Mathematics entries use the MATHS_ file prefix and the same year folders as the GK builders.
     * The 2009 builder appends two question papers.
     */
    public static void addMaths2009Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("Mathematics Question Paper 1 2009", "MATHS_1_2009.pdf"));
        papersDataset.add(new ChapterItem("Mathematics Question Paper 2 2009", "MATHS_2_2009.pdf"));

        // As in every builder, this loop renumbers and re-folders the whole list, not only the two
        // entries just added.
        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2009/");
        }
    }

    /**
     * Appends the two 2010 Mathematics question papers. On an empty list their ids are "1" and
     * "2".
     */
    public static void addMaths2010Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("Mathematics Question Paper 1 2010", "MATHS_1_2010.pdf"));
        papersDataset.add(new ChapterItem("Mathematics Question Paper 2 2010", "MATHS_2_2010.pdf"));

        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2010/");
        }
    }

    /**
     * Appends the two 2011 Mathematics question papers, with the folder "2011/".
     */
    public static void addMaths2011Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("Mathematics Question Paper 1 2011", "MATHS_1_2011.pdf"));
        papersDataset.add(new ChapterItem("Mathematics Question Paper 2 2011", "MATHS_2_2011.pdf"));

        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2011/");
        }
    }

    /**
     * Appends the two 2012 Mathematics question papers. The entry count, and so the highest id on
     * an empty list, is 2.
     */
    public static void addMaths2012Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("Mathematics Question Paper 1 2012", "MATHS_1_2012.pdf"));
        papersDataset.add(new ChapterItem("Mathematics Question Paper 2 2012", "MATHS_2_2012.pdf"));

        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2012/");
        }
    }

    /**
     * Appends four 2013 Mathematics entries: paper 1, key 1, paper 2, key 2. Key files carry the
     * ANS_MATHS_ prefix.
     */
    public static void addMaths2013Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("Mathematics Question Paper 1 2013", "MATHS_1_2013.pdf"));
        papersDataset.add(new ChapterItem("Mathematics Answer Key 1 2013", "ANS_MATHS_1_2013.pdf"));
        papersDataset.add(new ChapterItem("Mathematics Question Paper 2 2013", "MATHS_2_2013.pdf"));
        papersDataset.add(new ChapterItem("Mathematics Answer Key 2 2013", "ANS_MATHS_2_2013.pdf"));

        // On an empty list this yields ids "1" to "4" in add order, all with the folder "2013/".
        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2013/");
        }
    }

    /**
     * Appends the four 2014 Mathematics entries in interleaved paper and key order.
     */
    public static void addMaths2014Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("Mathematics Question Paper 1 2014", "MATHS_1_2014.pdf"));
        papersDataset.add(new ChapterItem("Mathematics Answer Key 1 2014", "ANS_MATHS_1_2014.pdf"));
        papersDataset.add(new ChapterItem("Mathematics Question Paper 2 2014", "MATHS_2_2014.pdf"));
        papersDataset.add(new ChapterItem("Mathematics Answer Key 2 2014", "ANS_MATHS_2_2014.pdf"));

        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2014/");
        }
    }

    /**
     * Appends the four 2015 Mathematics entries. On an empty list the highest id is "4".
     */
    public static void addMaths2015Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("Mathematics Question Paper 1 2015", "MATHS_1_2015.pdf"));
        papersDataset.add(new ChapterItem("Mathematics Answer Key 1 2015", "ANS_MATHS_1_2015.pdf"));
        papersDataset.add(new ChapterItem("Mathematics Question Paper 2 2015", "MATHS_2_2015.pdf"));
        papersDataset.add(new ChapterItem("Mathematics Answer Key 2 2015", "ANS_MATHS_2_2015.pdf"));

        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2015/");
        }
    }

    /**
     * This method and the Maths 2017 to 2019 builders have no public modifier. That makes them
     * package-private, so they can only be called from classes in com.Pelnevel.cdapapers.P_2016.
     */
    static void addMaths2016Papers(ArrayList<ChapterItem> papersDataset) {
        // Adds the 2016 Mathematics question paper, then its key. Their order fixes ids "1" and
        // "2" on an empty list.
        papersDataset.add(new ChapterItem("Mathematics Question Paper 1 2016", "MATHS_1_2016.pdf"));
        papersDataset.add(new ChapterItem("Mathematics Answer Key 1 2016", "ANS_MATHS_1_2016.pdf"));
        papersDataset.add(new ChapterItem("Mathematics Question Paper 2 2016", "MATHS_2_2016.pdf"));
        papersDataset.add(new ChapterItem("Mathematics Answer Key 2 2016", "ANS_MATHS_2_2016.pdf"));


        // The id and folder pass covers every element, so entries already in the list are
        // renumbered ahead of the new ones.
        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2016/");
        }
    }

    /**
     * Appends the four 2017 Mathematics entries in the same order as 2016, with the folder
     * "2017/".
     */
    static void addMaths2017Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("Mathematics Question Paper 1 2017", "MATHS_1_2017.pdf"));
        papersDataset.add(new ChapterItem("Mathematics Answer Key 1 2017", "ANS_MATHS_1_2017.pdf"));
        papersDataset.add(new ChapterItem("Mathematics Question Paper 2 2017", "MATHS_2_2017.pdf"));
        papersDataset.add(new ChapterItem("Mathematics Answer Key 2 2017", "ANS_MATHS_2_2017.pdf"));


        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2017/");
        }
    }

    /**
     * Appends the four 2018 Mathematics entries. On an empty list, ids "1" and "3" are question
     * papers and ids "2" and "4" are keys.
     */
    static void addMaths2018Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("Mathematics Question Paper 1 2018", "MATHS_1_2018.pdf"));
        papersDataset.add(new ChapterItem("Mathematics Answer Key 1 2018", "ANS_MATHS_1_2018.pdf"));
        papersDataset.add(new ChapterItem("Mathematics Question Paper 2 2018", "MATHS_2_2018.pdf"));
        papersDataset.add(new ChapterItem("Mathematics Answer Key 2 2018", "ANS_MATHS_2_2018.pdf"));


        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2018/");
        }
    }

    /**
     * Appends only the two 2019 Mathematics question papers, with no keys.
     */
    static void addMaths2019Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("Mathematics Question Paper 1 2019", "MATHS_1_2019.pdf"));
        papersDataset.add(new ChapterItem("Mathematics Question Paper 2 2019", "MATHS_2_2019.pdf"));


        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2019/");
        }
    }

    /**
     * English entries use the ENGLISH_ file prefix. The 2009 builder appends two question papers,
     * which get ids "1" and "2" on an empty list.
     */
    public static void addEnglish2009Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("English Question Paper 1 2009", "ENGLISH_1_2009.pdf"));
        papersDataset.add(new ChapterItem("English Question Paper 2 2009", "ENGLISH_2_2009.pdf"));

        // Each index gets id i + 1. A list that arrives with three entries ends with five,
        // numbered "1" to "5", all set to "2009/".
        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2009/");
        }
    }

    /**
     * Appends the two 2010 English question papers, with the folder "2010/".
     */
    public static void addEnglish2010Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("English Question Paper 1 2010", "ENGLISH_1_2010.pdf"));
        papersDataset.add(new ChapterItem("English Question Paper 2 2010", "ENGLISH_2_2010.pdf"));

        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2010/");
        }
    }

    /**
     * Appends the two 2011 English question papers. There are no answer keys for this year.
     */
    public static void addEnglish2011Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("English Question Paper 1 2011", "ENGLISH_1_2011.pdf"));
        papersDataset.add(new ChapterItem("English Question Paper 2 2011", "ENGLISH_2_2011.pdf"));

        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2011/");
        }
    }

    /**
     * Appends the two 2012 English question papers. This is the last year before the builders
     * start adding keys.
     */
    public static void addEnglish2012Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("English Question Paper 1 2012", "ENGLISH_1_2012.pdf"));
        papersDataset.add(new ChapterItem("English Question Paper 2 2012", "ENGLISH_2_2012.pdf"));

        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2012/");
        }
    }

    /**
     * Appends four 2013 English entries. Each key file is its paper's name with "ANS_" in front,
     * for example ANS_ENGLISH_1_2013.pdf.
     */
    public static void addEnglish2013Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("English Question Paper 1 2013", "ENGLISH_1_2013.pdf"));
        papersDataset.add(new ChapterItem("English Answer Key 1 2013", "ANS_ENGLISH_1_2013.pdf"));
        papersDataset.add(new ChapterItem("English Question Paper 2 2013", "ENGLISH_2_2013.pdf"));
        papersDataset.add(new ChapterItem("English Answer Key 2 2013", "ANS_ENGLISH_2_2013.pdf"));


        // Ids follow add order, so on an empty list "English Answer Key 2 2013" gets id "4".
        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2013/");
        }
    }

    /**
     * Appends the four 2014 English entries: paper 1, key 1, paper 2, key 2.
     */
    public static void addEnglish2014Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("English Question Paper 1 2014", "ENGLISH_1_2014.pdf"));
        papersDataset.add(new ChapterItem("English Answer Key 1 2014", "ANS_ENGLISH_1_2014.pdf"));
        papersDataset.add(new ChapterItem("English Question Paper 2 2014", "ENGLISH_2_2014.pdf"));
        papersDataset.add(new ChapterItem("English Answer Key 2 2014", "ANS_ENGLISH_2_2014.pdf"));


        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2014/");
        }
    }

    /**
     * Appends the four 2015 English entries, with the folder "2015/".
     */
    public static void addEnglish2015Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("English Question Paper 1 2015", "ENGLISH_1_2015.pdf"));
        papersDataset.add(new ChapterItem("English Answer Key 1 2015", "ANS_ENGLISH_1_2015.pdf"));
        papersDataset.add(new ChapterItem("English Question Paper 2 2015", "ENGLISH_2_2015.pdf"));
        papersDataset.add(new ChapterItem("English Answer Key 2 2015", "ANS_ENGLISH_2_2015.pdf"));


        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2015/");
        }
    }

    /**
     * Appends the four 2016 English entries. The folder string matches the GK and Mathematics 2016
     * builders.
     */
    public static void addEnglish2016Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("English Question Paper 1 2016", "ENGLISH_1_2016.pdf"));
        papersDataset.add(new ChapterItem("English Answer Key 1 2016", "ANS_ENGLISH_1_2016.pdf"));
        papersDataset.add(new ChapterItem("English Question Paper 2 2016", "ENGLISH_2_2016.pdf"));
        papersDataset.add(new ChapterItem("English Answer Key 2 2016", "ANS_ENGLISH_2_2016.pdf"));


        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2016/");
        }
    }

    /**
     * Appends the four 2017 English entries in interleaved order.
     */
    public static void addEnglish2017Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("English Question Paper 1 2017", "ENGLISH_1_2017.pdf"));
        papersDataset.add(new ChapterItem("English Answer Key 1 2017", "ANS_ENGLISH_1_2017.pdf"));
        papersDataset.add(new ChapterItem("English Question Paper 2 2017", "ENGLISH_2_2017.pdf"));
        papersDataset.add(new ChapterItem("English Answer Key 2 2017", "ANS_ENGLISH_2_2017.pdf"));


        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2017/");
        }
    }

    /**
     * Appends the four 2018 English entries. On an empty list the ids run from "1" to "4".
     */
    public static void addEnglish2018Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("English Question Paper 1 2018", "ENGLISH_1_2018.pdf"));
        papersDataset.add(new ChapterItem("English Answer Key 1 2018", "ANS_ENGLISH_1_2018.pdf"));
        papersDataset.add(new ChapterItem("English Question Paper 2 2018", "ENGLISH_2_2018.pdf"));
        papersDataset.add(new ChapterItem("English Answer Key 2 2018", "ANS_ENGLISH_2_2018.pdf"));


        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2018/");
        }
    }

    /**
     * Appends only the two 2019 English question papers, so an empty list ends with two entries,
     * ids "1" and "2", in the folder "2019/".
     */
    public static void addEnglish2019Papers(ArrayList<ChapterItem> papersDataset) {
        papersDataset.add(new ChapterItem("English Question Paper 1 2019", "ENGLISH_1_2019.pdf"));
        papersDataset.add(new ChapterItem("English Question Paper 2 2019", "ENGLISH_2_2019.pdf"));


        // Like every other builder, this loop also rewrites the id and folder of any element
        // already in the list before this call.
        for (int i = 0; i < papersDataset.size(); i++) {
            papersDataset.get(i).setId(String.valueOf(i + 1));
            papersDataset.get(i).setFolder("2019/");
        }
    }
}
