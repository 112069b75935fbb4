/*
 * Stand-in for com.github.javiersantos:MaterialStyledDialogs (not served by any registry here):
 * the header styles that the app chooses from.
 */
package com.github.javiersantos.materialstyleddialogs.enums;

public enum Style {
    HEADER_WITH_ICON,
    HEADER_WITH_TITLE
}
