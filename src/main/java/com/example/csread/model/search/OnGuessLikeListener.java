/*
 * Receives an error message or the GuessLikeBean a request returned.
 */
package com.example.csread.model.search;

import com.example.csread.bean.GuessLikeBean;

public interface OnGuessLikeListener {
    void faile(String error);

    void guessLikeBeansSuccess(GuessLikeBean guessLikeBeans);
}
