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

        assertEquals(5, papers.size());
        assertEquals("GK_1_2016.pdf", papers.get(1).getFileName());
        for (int i = 0; i < papers.size(); i++) {
            assertEquals(String.valueOf(i + 1), papers.get(i).getId());
            assertEquals("2016/", papers.get(i).getFolder());
        }
    }
}
