/**
 * Stand-in for the host game SDK's build flavor: "i18n" unless a run sets "cn".
 */
package com.bytedance.ttgame.framework.module.util

var flavor = "i18n"

fun isCnFlavor(): Boolean = flavor == "cn"

fun isI18nFlavor(): Boolean = flavor == "i18n"
