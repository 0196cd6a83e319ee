/*
 * Maps an AppCompatActivity to a result of any object type.
 */
package com.google.ui.dialog;

import androidx.appcompat.app.AppCompatActivity;

public interface ActivityResolver {
    Object resolve(AppCompatActivity activity);
}
