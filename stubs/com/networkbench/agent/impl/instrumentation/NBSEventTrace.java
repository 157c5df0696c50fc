package com.networkbench.agent.impl.instrumentation;

import android.view.View;

/**
 * Stand-in for the NetworkBench (tingyun) monitoring agent's click tracing: the agent is a
 * monitoring service this build does not have, so a traced click is simply not reported.
 */
public class NBSEventTrace {

	public static void onClickEvent(View view) {
	}
}
