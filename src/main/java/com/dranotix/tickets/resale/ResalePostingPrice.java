/*
 * Holds a resale posting price that is parsed from JSON with Gson, passed between Android
 * components as a Parcelable, and turned back into a JSONObject. Both JSON paths work out the
 * cents from the decimal amount string, so the amount is the value that governs. The Parcel
 * constructor and writeToParcel must keep the three fields in the same order.
 */
package com.dranotix.tickets.resale;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;
import com.dranotix.tickets.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A representation of the price of a resale ticket posting.
 */
public class ResalePostingPrice implements Parcelable {

    private static final String TAG = ResalePostingPrice.class.getSimpleName();

    @Nullable
    @SerializedName("amount")
    public String mAmount;

    @Nullable
    @SerializedName("currency")
    String mCurrency;

    @SerializedName("amountInCents")
    int mAmountInCents;

    ResalePostingPrice() {
    }

    /**
     * Reads currency, then amount, then cents, the same order writeToParcel writes them; changing
     * one order without the other puts values into the wrong fields.
     */
    ResalePostingPrice(Parcel in) {
        mCurrency = in.readString();
        mAmount = in.readString();
        mAmountInCents = in.readInt();
    }

    /**
     * Returns null when the JSON is malformed, when Gson yields null (for example on null input),
     * or when amount is missing; otherwise it returns the parsed price with cents filled in.
     */
    @Nullable
    static ResalePostingPrice fromJSON(String json) {
        final Gson jsonConverter = new GsonBuilder().create();

        ResalePostingPrice price;
        try {
            price = jsonConverter.fromJson(json, ResalePostingPrice.class);
        } catch (JsonSyntaxException | IllegalStateException e) {
            Log.e(TAG, "Price: JSON parsing exception:" + e.getMessage() + "  (" + json + ")");
            return null;
        }

        if (price == null) {
            return null;
        }

        if (price.mAmount != null) {
            final int amountInCents = (int) Math.round(Double.parseDouble(price.mAmount) * 100);

            // Cents from the JSON are kept unless they are zero: "12.34" with amountInCents 0
            // becomes 1234, while an explicit 1200 stays beside "12.34".
            if (price.mAmountInCents == 0 && amountInCents != price.mAmountInCents) {
                price.mAmountInCents = amountInCents;
            }
        } else {
            Log.e(TAG, "Price: incorrect value. Price.mAmount is null");
            return null;
        }

        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(mCurrency);
        parcel.writeString(mAmount);
        parcel.writeInt(mAmountInCents);
    }

    @Nullable
    JSONObject toJSON() {
        if (mAmount != null) {
            // Unlike fromJSON, this always overwrites cents from amount, so "12.34" is serialized
            // with amountInCents 1234 whatever was stored before.
            final int amountInCents = (int) Math.round(Double.parseDouble(mAmount) * 100);
            if (amountInCents != mAmountInCents) {
                mAmountInCents = amountInCents;
            }
        }

        // Gson skips static fields, so TAG and CREATOR stay out of the JSON; a null amount or
        // currency is left out.
        String json = new Gson().toJson(this);

        JSONObject object = null;
        try {
            object = new JSONObject(json);
        } catch (JSONException e) {
            Log.e(TAG, "Error converting Price to JSON");
        }

        return object;
    }

    public static final Creator<ResalePostingPrice> CREATOR =
            new Creator<ResalePostingPrice>() {

                @Override
                public ResalePostingPrice createFromParcel(Parcel parcel) {
                    return new ResalePostingPrice(parcel);
                }

                @Override
                public ResalePostingPrice[] newArray(int size) {
                    return new ResalePostingPrice[size];
                }
            };
}
