package com.obnerel.android.core.base;

import android.app.TabActivity;

/**
 * TabActivity 基类
 * 
 */
public class AndroidTabActivity extends TabActivity {
}
