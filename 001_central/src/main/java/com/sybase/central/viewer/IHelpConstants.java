package com.sybase.central.viewer;

/**
 * Marks the classes that show help. The help keys are written as literals at their callers.
 */
interface IHelpConstants {
}
