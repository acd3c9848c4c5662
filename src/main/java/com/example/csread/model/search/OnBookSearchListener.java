/*
 * Receives an error message or the BookSearchBean of a search.
 */
package com.example.csread.model.search;

import com.example.csread.bean.BookSearchBean;

public interface OnBookSearchListener {
    void faile(String error);

    void bookSearchBeanSuccess(BookSearchBean bookSearchBean);
}
