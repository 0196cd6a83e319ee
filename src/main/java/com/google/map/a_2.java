package com.google.map;

/**
 * UI setup hook of the base screens: BaseActivity calls it after onCreate, BaseFragment after
 * onViewCreated.
 */
public interface a_2 {
    void onSetupUI();
}
