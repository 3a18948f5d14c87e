package com.ellezo.myapplication.data;

import java.io.Serializable;

/**
 * Kept inside DUOMA; no caller reads its fields.
 */
public class HtmlVersion implements Serializable {
}
