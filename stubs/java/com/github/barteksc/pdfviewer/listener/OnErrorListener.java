// Stand-in for the PDF viewer library, a renderer that is not rebuilt here.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
