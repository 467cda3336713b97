// This project's replacement of the outside library interface com.sybase.customization.CustomizerHost,
// written from its callers: owns the CustomizeDialog its customizables share.
package com.sybase.customization;

import java.awt.Window;

public interface CustomizerHost {
    CustomizeDialog getCustomizeDialog(Window owner);
}
