/*
 * Holds the purchase-flow configuration: API key, environment, flags and an optional brand color.
 * It travels between Android components as a Parcelable. getPurchaseBundle and getPurchaseIntent
 * store it under its own class name alongside other arguments. writeToParcel and Creator must read
 * and write the fields in the same order for the round trip to rebuild an equal configuration.
 */
package com.dranotix.purchase

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.core.os.bundleOf
import com.dranotix.discoveryapi.enums.TMEnvironment
import com.dranotix.foundation.entity.TMAuthenticationParams

class TMPurchase(
    val apiKey:String,
    val environment:TMEnvironment = TMEnvironment.Production,
    val useDebugAnalytics:Boolean = false,
    val disableUFCLoginManagement:Boolean = false,
    val dismissUponCompletion: Boolean = true,
    @ColorInt val brandColor:Int? = null
): Parcelable{

    /**
     * Gives callers a brand color without naming the flags; each flag gets the same value as the
     * primary constructor's default.
     */
    constructor(apiKey:String, environment: TMEnvironment,@ColorInt brandColor:Int):this(
        apiKey,
        environment,
        useDebugAnalytics = false,
        disableUFCLoginManagement = false,
        dismissUponCompletion = true,
        brandColor = brandColor)

    override fun describeContents(): Int {
        return 0
    }

    fun getPurchaseBundle(tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration,
                          tmAuthenticationParams: TMAuthenticationParams):Bundle{
        // Each key is the fully qualified class name, so the reader must look each value up with
        // that same class-name key.
        return bundleOf(
            TMPurchase::class.java.name to this,
            TMPurchaseWebsiteConfiguration::class.java.name to tmPurchaseWebsiteConfiguration,
            TMAuthenticationParams::class.java.name to tmAuthenticationParams)
    }

    fun getPurchaseIntent(tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration):Intent{
        // Unlike the bundle, the intent carries no authentication params.
        val intent = Intent().apply {
            putExtra(TMPurchase::class.java.name,this@TMPurchase)
            putExtra(TMPurchaseWebsiteConfiguration::class.java.name, tmPurchaseWebsiteConfiguration)
        }
        return intent
    }

    /**
     * Booleans are written as 1 or 0 ints, and createFromParcel maps any nonzero value back to
     * true.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(apiKey)
            writeString(environment.name)
            writeInt(if(useDebugAnalytics) 1 else 0)
            writeInt(if(disableUFCLoginManagement) 1 else 0)
            writeInt(if(dismissUponCompletion) 1 else 0)
            // A null color writes a single 0. A color writes 1 and then the value, so 0xFF0000FF
            // writes 1 and then -16776961.
            if(brandColor == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(brandColor)
            }
        }
    }

    class Creator : Parcelable.Creator<TMPurchase> {
        override fun createFromParcel(parcel: Parcel): TMPurchase {
            return parcel.run {
                TMPurchase(
                    apiKey = readString()!!,
                    environment = TMEnvironment.valueOf(readString()!!),
                    useDebugAnalytics = readInt() != 0,
                    disableUFCLoginManagement = readInt() != 0,
                    dismissUponCompletion = readInt() != 0,
                    brandColor =  if(readInt()==0) null else readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<TMPurchase?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TMPurchase> = Creator()
    }
}
