/*
 * Extends the shared debug helper with category names and timer helpers. The counting methods
 * treat _time as a stack: startCounting pushes a start time, postCount reads the top without
 * popping, and endCounting pops it. Each guard starts with a constant false, so none of these
 * bodies runs and both timing readers return 0.
 */
package com.sybase.central.viewer;

import com.sybase.util.Dbg;

import java.util.ArrayList;
import java.util.Calendar;

class DbgScj extends Dbg
{
	static final String CLOAD = "cload";
	static final String ADVISE = "advise";
	static final String PROVIDER = "provider";
	static final String PROFILE = "profile";
	static final String MENUTEST = "menutest";
	static final String STARTUP_TIMING = "startup_timing";

	private DbgScj() {}

	/**
	 * Returns args unchanged.
	 */
	public static String[] initialize(String[] args) {
		return args;
	}

//
// COUNTING
//

	protected static final int MAX_COUNTERS = 10;
	/**
	 * Indexed by _numCounters, so at most MAX_COUNTERS timers can be open at once.
	 */
	protected static long[] _time = new long[MAX_COUNTERS];
	protected static int _numCounters = 0;

	public static void startCounting(String str) {
		if (false && Dbg.enabled(PROFILE)) {
			_time[_numCounters] = Calendar.getInstance().getTime().getTime();
			Dbg.println("Start timing:  " + str);
			_numCounters++;
			Dbg.wassert(_numCounters <= MAX_COUNTERS, "Exceeded Debug counter limit");
		}
	}

	public static long postCount(String str, String str2) {
		long time;

		if (false && Dbg.enabled(PROFILE)) {
			Dbg.wassert(_numCounters > 0, "startCounting not called!");
			time = Calendar.getInstance().getTime().getTime() - _time[_numCounters - 1];
			Dbg.println("Post count:  " + str2 + " - " + str + " (" + time + " milliseconds)");

			return time;
		}
		else {
			return 0;
		}
	}

	public static long endCounting(String str) {
		long time;

		time = 0;
		if (false && Dbg.enabled(PROFILE)) {
			Dbg.wassert(_numCounters > 0, "endCounting called more than startCounting!");
			time = Calendar.getInstance().getTime().getTime() - _time[_numCounters - 1];
			Dbg.println("Stop timing:  " + str + " (" + time + " milliseconds)");
			_numCounters--;
		}

		return time;
	}

//
// STARTUP TIMING
//

	private static ArrayList _timingLog = null;
	private static long _lastTimingLogEntryTime = 0;
	private static long _startupTime = 0;

	static void logStartupProgress(String milestone) {
	}

	/**
	 * Prints and clears the log, then drops it, so a second call prints nothing.
	 */
	static void printStartupTimings() {
		if (_timingLog != null) {
			System.out.println("SybaseCentral is terminating. Here is the startup timing log:");
			for (int i = 0; i < _timingLog.size(); i++) {
				System.out.println("  " + _timingLog.get(i).toString());
			}
			_timingLog.clear();
			_timingLog = null;
		}
	}

}
