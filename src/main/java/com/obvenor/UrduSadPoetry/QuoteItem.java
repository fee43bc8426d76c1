/*
 * Immutable value for one list card. Quote, category and favorite flag are fixed in the
 * constructor and only read back, so a later change to favorites needs a new QuoteItem.
 */
package com.obvenor.UrduSadPoetry;

/**
 * One card of the list: a quote, its category, and whether it is saved as a favorite.
 */
public class QuoteItem {
    private final String quote;
    private final String category;
    private final boolean favorite;

    public QuoteItem(String quote, String category, boolean favorite) {
        this.quote = quote;
        this.category = category;
        this.favorite = favorite;
    }

    public String getQuote() {
        return quote;
    }

    public String getCategory() {
        return category;
    }

    public boolean isFavorite() {
        return favorite;
    }
}
