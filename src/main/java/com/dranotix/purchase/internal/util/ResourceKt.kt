/*
 * Type checks telling whether a Resource is a Success or an Error.
 */
@file:JvmName("ResourceKt")

package com.dranotix.purchase.internal.util

fun <T> Resource<T>.isSuccess(): Boolean = this is Resource.Success<T>

fun <T> Resource<T>.isError(): Boolean = this is Resource.Error<T>
