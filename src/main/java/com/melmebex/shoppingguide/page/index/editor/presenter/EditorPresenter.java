/*
 * Declares the editor web page's steps: set up callbacks once, load the page, then reload it on
 * demand.
 */
package com.melmebex.shoppingguide.page.index.editor.presenter;

public interface EditorPresenter {

    void init();

    void load();

    void refresh();
}
