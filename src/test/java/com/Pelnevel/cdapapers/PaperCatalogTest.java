/*
 * Checks the catalog builders against a list they append to: ids run from one across every entry,
 * earlier ones included, each entry gets the year's folder, and answer keys carry their own file
 * names.
 */
package com.Pelnevel.cdapapers;

import static org.junit.Assert.assertEquals;

import com.Pelnevel.cdapapers.P_2016.PaperCatalog;
import com.Pelnevel.cdapapers.model.ChapterItem;

import org.junit.Test;

import java.util.ArrayList;

public class PaperCatalogTest {

    @Test
    public void builderNumbersTheWholeListFromOneInTheYearsFolder() {
        ArrayList<ChapterItem> papers = new ArrayList<>();
        papers.add(new ChapterItem("Earlier", "EARLIER.pdf"));

        PaperCatalog.addGk2016Papers(papers);

        // One entry already present plus four added gives five, so the first GK 2016 paper lands
        // at index one.
        assertEquals(5, papers.size());
        assertEquals("GK_1_2016.pdf", papers.get(1).getFileName());
        for (int i = 0; i < papers.size(); i++) {
            assertEquals(String.valueOf(i + 1), papers.get(i).getId());
            assertEquals("2016/", papers.get(i).getFolder());
        }
    }

    @Test
    public void eachAnswerKeyNamesItsOwnSubjectsFile() {
        ArrayList<ChapterItem> papers = new ArrayList<>();

        PaperCatalog.addGk2018Papers(papers);

        assertEquals("GK Answer Key 2 2018", papers.get(3).getName());
        assertEquals("ANS_GK_2_2018.pdf", papers.get(3).getFileName());
    }
}
