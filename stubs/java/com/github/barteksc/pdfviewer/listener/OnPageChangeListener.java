// Stand-in for the PDF viewer library, a renderer that is not rebuilt here.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
