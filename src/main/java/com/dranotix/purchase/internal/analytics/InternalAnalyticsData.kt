/*
 * Holds one ticket purchase's details and turns them into a flat map of short string keys and
 * string values for an analytics hit. buildParamMap() puts in fixed page, source, brand and
 * variant values, then the transaction totals, then the figures for one product. The isTest flag
 * decides which property value goes under PROPERTY_KEY. The class keeps no state beyond its
 * constructor values and constants, so the map can be rebuilt any number of times with the same
 * result.
 */
package com.dranotix.purchase.internal.analytics

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
internal data class InternalAnalyticsData(
        val transactionID: String,
        val transactionRevenue: Double,
        val baseProductTax: Double,// tt
        val baseProductShippingFee: Double,// ts
        val eventName: String,
        val eventID: String,
        val unitPrice: Double,
        val ticketQuantity: Int,
        val totalFees: Double,
        val majorCategory: String,
        val minorCategory: String,
        val currencyCode: String,
        val venueName: String,
        val venueID: String,
        val eventDate: String,
        val artistName: String,
        val eventCountry: String,
        val transactionDate: String,
        val ticketType: String,
        val transactionAffiliation: String,
        val isTest: Boolean) {

    /**
     * The key stays the same in every map; only the value sent under it changes, chosen in
     * buildParamMap by isTest.
     */
    val PROPERTY_KEY: String = "tid"
    val PRODUCTION_PROPERTY_VALUE: String = "UA-60025178-22"
    val DEV_PROPERTY_VALUE: String = "UA-60025178-21"

    val PROTOCAL_VERSION_KEY: String = "v"
    val PROTOCOL_VERSION_VALUE: String = "1"

    val CLIENT_ID_KEY: String = "cid"
    val TRANSACTION_ID_KEY: String = "ti"

    val HIT_TYPE_KEY: String = "t"
    val HIT_TYPE_VALUE: String = "screenview"

    val DOCUMENT_PATH_KEY: String = "dp"
    val DOCUMENT_PATH_VALUE: String = "/cart"

    val DOCUMENT_TITLE_KEY: String = "dt"
    val DOCUMENT_TITLE_VALUE: String = "Purchase"

    val CAMPAIGN_NAME_KEY: String = "cn"

    val DATA_SOURCE_KEY: String = "ds"
    val DATA_SOURCE_VALUE: String = "Purchase_SDK"


    //------------Transaction Action ----------------

    val CAMPAIGN_SOURCE_KEY: String = "cs"
    val CAMPAIGN_SOURCE_VALUE: String = "Purchase_SDK"


    val GTV_KEY: String = "tv"

    val BASE_PRODUCT_TAX_KEY: String = "tt"
    val BASE_PRODUCT_SHIPPING_FEE_KEY: String = "ts"


    //------------Product ---------------
    val PRODUCT_ACTION_KEY: String = "pa"
    val PRODUCT_ACTION_VALUE: String = "purchase"


    val PRODUCT_NAME_KEY: String = "pr1nm"
    val PRODUCT_SKU_KEY: String = "pr1id"

    val PRODUCT_UNIT_PRICE_KEY: String = "pr1pr"

    val PRODUCT_QUANTITY_KEY: String = "pr1qt"

    val PRODUCT_FEES_KEY: String = "pr1cm1" // Ticket Fees

    val PRODUCT_CATEGORY_KEY: String = "pr1ca" // Genre

    val CURRENCY_KEY: String = "cu"


    val PRODUCT_BRAND_KEY: String = "pr1br"
    val PRODUCT_BRAND_VALUE: String = "Purchase_SDK"


    val PRODUCT_VARIANT_KEY: String = "pr1va"
    val PRODUCT_VARIANT_VALUE: String = "ticket"


    /**
     * Builds a new HashMap on every call, so the order of keys is not fixed. Doubles are turned
     * into strings with toString, so 12.5 becomes "12.5" and 10.0 becomes "10.0". String fields
     * are copied in as they are, so an empty eventName gives an empty value.
     */
    fun buildParamMap(): Map<String, String> {

        val paramsMap: MutableMap<String, String> = HashMap()

        // Each map gets exactly one PROPERTY_KEY entry: the dev value when isTest is true, and the
        // production value otherwise.
        if (isTest) {
            paramsMap[PROPERTY_KEY] = DEV_PROPERTY_VALUE
        }else{
            paramsMap[PROPERTY_KEY] = PRODUCTION_PROPERTY_VALUE
        }

        paramsMap[PROTOCAL_VERSION_KEY] = PROTOCOL_VERSION_VALUE
        paramsMap[PRODUCT_ACTION_KEY] = PRODUCT_ACTION_VALUE
        paramsMap[HIT_TYPE_KEY] = HIT_TYPE_VALUE
        paramsMap[DOCUMENT_PATH_KEY] = DOCUMENT_PATH_VALUE
        paramsMap[DOCUMENT_TITLE_KEY] = DOCUMENT_TITLE_VALUE

        paramsMap[DATA_SOURCE_KEY] = DATA_SOURCE_VALUE
        //Campaign Source and DataSource are the same value. cs

        paramsMap[CAMPAIGN_SOURCE_KEY] = CAMPAIGN_SOURCE_VALUE

        paramsMap[PRODUCT_BRAND_KEY] = PRODUCT_BRAND_VALUE
        paramsMap[PRODUCT_VARIANT_KEY] = PRODUCT_VARIANT_VALUE


        // These transaction totals are taken from the constructor as given. Revenue is not worked
        // out here from unitPrice times ticketQuantity.
        paramsMap[TRANSACTION_ID_KEY] = transactionID
        paramsMap[GTV_KEY] = transactionRevenue.toString()
        paramsMap[BASE_PRODUCT_TAX_KEY] = baseProductTax.toString()
        paramsMap[BASE_PRODUCT_SHIPPING_FEE_KEY] = baseProductShippingFee.toString()

        paramsMap[PRODUCT_NAME_KEY] = eventName
        paramsMap[PRODUCT_SKU_KEY] = eventID
        paramsMap[PRODUCT_UNIT_PRICE_KEY] = unitPrice.toString()
        // ticketQuantity is an Int, so 3 becomes "3" with no decimal part, unlike the price fields
        // next to it.
        paramsMap[PRODUCT_QUANTITY_KEY] = ticketQuantity.toString()
        paramsMap[PRODUCT_FEES_KEY] = totalFees.toString()
        paramsMap[PRODUCT_CATEGORY_KEY] = majorCategory
        paramsMap[CURRENCY_KEY] = currencyCode

        return paramsMap
    }


}
