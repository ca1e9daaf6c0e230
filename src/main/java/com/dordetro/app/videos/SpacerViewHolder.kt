/*
 * Holds a Space view as a RecyclerView row; its constructor is module-internal.
 */
package com.dordetro.app.videos

import android.widget.Space

import androidx.recyclerview.widget.RecyclerView

class SpacerViewHolder internal constructor(space: Space) : RecyclerView.ViewHolder(space)
