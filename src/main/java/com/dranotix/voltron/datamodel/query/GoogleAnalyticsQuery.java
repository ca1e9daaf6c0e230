/*
 * An AutoValue class whose generated builder holds each hit field. The handwritten build() reads
 * the fields set so far through the builder's getters and writes the non-null ones as strings into
 * a LinkedHashMap. It stores that map as queryMap and only then calls the generated autoBuild().
 * Products have their own handwritten builder and are flattened into numbered parameters. A hit
 * with a product action becomes an event hit; any other becomes a screen view.
 */
package com.dranotix.voltron.datamodel.query;

import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One analytics hit. build() turns the set fields into the hit's query parameters (queryMap);
 * unset fields are left out.
 */
public abstract class GoogleAnalyticsQuery {

    /**
     * Returns the generated AutoValue builder, in which every field starts unset.
     */
    public static Builder builder() {
        return new AutoValue_GoogleAnalyticsQuery.Builder();
    }

    @Nullable abstract Boolean isSettingCampaignValues();
    @Nullable abstract String screenName();
    @Nullable abstract String appVersion();
    @Nullable abstract String productAction();
    @Nullable abstract String transactionID();
    @Nullable abstract Double transactionRevenue();
    @Nullable abstract Double baseProductTax();
    @Nullable abstract Double baseProductShippingFee();
    @Nullable abstract String currencyCode();
    @Nullable abstract String transactionAffiliation();
    @Nullable abstract List<Product> products();
    @Nullable abstract Map<Integer, String> customDimensionsMap();
    @Nullable abstract Boolean isTestEvent();
    @Nullable abstract String eventID();
    @Nullable abstract String eventName();
    @Nullable abstract String artistIdentifier();
    @Nullable abstract String artistName();
    @Nullable abstract String venueIdentifier();
    @Nullable abstract String venueName();
    @Nullable abstract String startDate();
    @Nullable abstract String majorCategoryName();
    @Nullable abstract String minorCategoryName();

    public abstract Map<String, String> queryMap();

    public abstract static class Builder {
        public abstract String appVersion();
        public abstract String artistIdentifier();
        public abstract String artistName();
        public abstract Double baseProductShippingFee();
        public abstract Double baseProductTax();
        public abstract String currencyCode();
        public abstract Map<Integer, String> customDimensionsMap();
        public abstract String eventID();
        public abstract String eventName();
        public abstract Boolean isSettingCampaignValues();
        public abstract Boolean isTestEvent();
        public abstract String majorCategoryName();
        public abstract String minorCategoryName();
        public abstract String productAction();
        public abstract List<Product> products();
        public abstract String screenName();
        public abstract String startDate();
        public abstract String transactionAffiliation();
        public abstract String transactionID();
        public abstract Double transactionRevenue();
        public abstract String venueIdentifier();
        public abstract String venueName();

        public abstract Builder setAppVersion(@Nullable String appVersion);
        public abstract Builder setArtistIdentifier(@Nullable String artistIdentifier);
        public abstract Builder setArtistName(@Nullable String artistName);
        public abstract Builder setBaseProductShippingFee(@Nullable Double baseProductShippingFee);
        public abstract Builder setBaseProductTax(@Nullable Double baseProductTax);
        public abstract Builder setCurrencyCode(@Nullable String currencyCode);
        public abstract Builder setCustomDimensionsMap(@Nullable Map<Integer, String> customDimensionsMap);
        public abstract Builder setEventID(@Nullable String eventID);
        public abstract Builder setEventName(@Nullable String eventName);
        public abstract Builder setIsSettingCampaignValues(@Nullable Boolean isSettingCampaignValues);
        public abstract Builder setIsTestEvent(@Nullable Boolean isTestEvent);
        public abstract Builder setMajorCategoryName(@Nullable String majorCategoryName);
        public abstract Builder setMinorCategoryName(@Nullable String minorCategoryName);
        public abstract Builder setProductAction(@Nullable String productAction);
        public abstract Builder setProducts(@Nullable List<Product> products);
        /**
         * Anything passed here is replaced when build() runs, because build() always sets its own
         * map.
         */
        public abstract Builder setQueryMap(Map<String, String> queryMap);
        public abstract Builder setScreenName(@Nullable String screenName);
        public abstract Builder setStartDate(@Nullable String startDate);
        public abstract Builder setTransactionAffiliation(@Nullable String transactionAffiliation);
        public abstract Builder setTransactionID(@Nullable String transactionID);
        public abstract Builder setTransactionRevenue(@Nullable Double transactionRevenue);
        public abstract Builder setVenueIdentifier(@Nullable String venueIdentifier);
        public abstract Builder setVenueName(@Nullable String venueName);

        /**
         * Package-private, so callers go through build(), which fills queryMap first.
         */
        abstract GoogleAnalyticsQuery autoBuild();

        public GoogleAnalyticsQuery build() {
            // A LinkedHashMap keeps insertion order, so parameters come out in the order written
            // here: v, then t, then the rest.
            Map<String, String> map = new LinkedHashMap<>();
            map.put("v", "1");
            // The hit type follows productAction alone. For example, productAction "purchase"
            // gives t=event and pa=purchase, while with no productAction the hit is a screenview
            // and no pa key is written.
            map.put("t", productAction() != null ? "event" : "screenview");
            // put() skips nulls, so each unset field adds no key at all rather than an empty
            // value.
            put(map, "av", appVersion());
            put(map, "cd", screenName());
            put(map, "pa", productAction());
            put(map, "ti", transactionID());
            // Doubles are written with Double.toString, so 25 becomes "25.0", and amounts of ten
            // million or more use exponent form such as "1.0E7".
            put(map, "tr", transactionRevenue());
            put(map, "tt", baseProductTax());
            put(map, "ts", baseProductShippingFee());
            put(map, "cu", currencyCode());
            put(map, "ta", transactionAffiliation());
            // Custom dimensions 1 to 9 are fixed here and carry the event, artist, venue, start
            // date and category fields.
            put(map, "cd1", eventID());
            put(map, "cd2", eventName());
            put(map, "cd3", artistIdentifier());
            put(map, "cd4", artistName());
            put(map, "cd5", venueIdentifier());
            put(map, "cd6", venueName());
            put(map, "cd7", startDate());
            put(map, "cd8", majorCategoryName());
            put(map, "cd9", minorCategoryName());
            // Only an explicit TRUE adds cd10; null and FALSE both leave it out.
            if (Boolean.TRUE.equals(isTestEvent())) {
                map.put("cd10", "test");
            }
            // These run after the fixed dimensions. A custom key such as 3 overwrites cd3's value
            // while keeping its earlier position, and a null value is skipped rather than clearing
            // the fixed one. New keys follow the iteration order of the passed map.
            Map<Integer, String> dimensions = customDimensionsMap();
            if (dimensions != null) {
                for (Map.Entry<Integer, String> entry : dimensions.entrySet()) {
                    put(map, "cd" + entry.getKey(), entry.getValue());
                }
            }
            List<Product> productList = products();
            if (productList != null) {
                // Numbering is 1-based: the first product gets prefix pr1 and the second pr2. For
                // example, a second product with quantity 3 adds pr2qt=3. A null element throws
                // NullPointerException at its first getter call.
                for (int i = 0; i < productList.size(); i++) {
                    Product product = productList.get(i);
                    String prefix = "pr" + (i + 1);
                    put(map, prefix + "nm", product.productName());
                    put(map, prefix + "id", product.productID());
                    put(map, prefix + "qt", product.quantity());
                    put(map, prefix + "pr", product.unitPrice());
                    put(map, prefix + "va", product.ticketType());
                    put(map, prefix + "ca", product.majorCategory());
                    // A product's fees go into its first custom metric, cm1.
                    put(map, prefix + "cm1", product.fees());
                }
            }
            // queryMap is the only required property, so autoBuild() would throw if it were unset.
            // Setting it last makes the map reflect every field set before build(), and each call
            // to build() makes a fresh map.
            setQueryMap(map);
            return autoBuild();
        }

        /**
         * The value is converted with toString, so an Integer 2 becomes "2". A null value leaves
         * the map untouched, which also means an existing key is never cleared.
         */
        private static void put(Map<String, String> map, String key, @Nullable Object value) {
            if (value != null) {
                map.put(key, value.toString());
            }
        }
    }

    /**
     * A product of a hit: a ticket type with its price, fees and quantity.
     */
    public static final class Product {
        /**
         * These fields are final and are set from the builder once, in the constructor, so later
         * builder changes don't affect a product already built.
         */
        private final String productName;
        private final String productID;
        private final Integer quantity;
        private final Double fees;
        private final String ticketType;
        private final Double unitPrice;
        private final String majorCategory;

        private Product(Builder builder) {
            this.productName = builder.productName;
            this.productID = builder.productID;
            this.quantity = builder.quantity;
            this.fees = builder.fees;
            this.ticketType = builder.ticketType;
            this.unitPrice = builder.unitPrice;
            this.majorCategory = builder.majorCategory;
        }

        public static Builder builder() {
            return new Builder();
        }

        @Nullable public String productName() { return productName; }
        @Nullable public String productID() { return productID; }
        @Nullable public Integer quantity() { return quantity; }
        @Nullable public Double fees() { return fees; }
        @Nullable public String ticketType() { return ticketType; }
        @Nullable public Double unitPrice() { return unitPrice; }
        @Nullable public String majorCategory() { return majorCategory; }

        /**
         * The builder is mutable and reusable: each build() takes the current values, so one
         * builder can make several products that differ in a field.
         */
        public static final class Builder {
            private String productName;
            private String productID;
            private Integer quantity;
            private Double fees;
            private String ticketType;
            private Double unitPrice;
            private String majorCategory;

            /**
             * Every setter accepts null, and the hit's build() then leaves that product parameter
             * out.
             */
            public Builder setProductName(@Nullable String productName) { this.productName = productName; return this; }
            public Builder setProductID(@Nullable String productID) { this.productID = productID; return this; }
            public Builder setQuantity(@Nullable Integer quantity) { this.quantity = quantity; return this; }
            public Builder setFees(@Nullable Double fees) { this.fees = fees; return this; }
            public Builder setTicketType(@Nullable String ticketType) { this.ticketType = ticketType; return this; }
            public Builder setUnitPrice(@Nullable Double unitPrice) { this.unitPrice = unitPrice; return this; }
            public Builder setMajorCategory(@Nullable String majorCategory) { this.majorCategory = majorCategory; return this; }

            public Product build() {
                return new Product(this);
            }
        }
    }
}
