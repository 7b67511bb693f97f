/*
 * Each onCreate overwrites m_Activity.
 */
package com.ideaworks3d.marmalade;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for Marmalade's loader activity, the host that starts the native app: it only keeps
 * the running activity in m_Activity.
 */
public class LoaderActivity extends Activity {
	public static LoaderActivity m_Activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_Activity = this;
	}
}
