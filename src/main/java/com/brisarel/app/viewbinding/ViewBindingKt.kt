/*
 * Keeps a view binding in the View's tag under the Int.MIN_VALUE key, so the reflective bind call
 * runs only when that tag is empty.
 */
@file:JvmName("ViewBindingKt")

package com.brisarel.app.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding

// 先取缓存在 View tag 中的 binding，没有时再调用 bind(View) 创建并缓存
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> View.getBinding(clazz: Class<VB>): VB =
    getBindingTag() as? VB ?: (clazz.getMethod("bind", View::class.java)
        .invoke(null, this) as VB).also { setBindingTag(it) }

/**
 * Shares its key with setBindingTag, which replaces what this returns.
 */
fun View.getBindingTag(): Any? = getTag(Int.MIN_VALUE)

fun View.setBindingTag(binding: Any?) = setTag(Int.MIN_VALUE, binding)
