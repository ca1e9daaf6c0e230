/*
 * Marks the app's Glide module so Glide can generate its app API.
 */
package com.dordetro.app.common

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class DordetroGlideModule : AppGlideModule()
