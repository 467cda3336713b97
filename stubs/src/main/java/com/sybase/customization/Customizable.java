// This project's replacement of the outside library interface com.sybase.customization.Customizable,
// written from its callers: a group of customization pages shown in a CustomizeDialog.
package com.sybase.customization;

import javax.swing.Icon;

public interface Customizable {
    /** New page instances, one call per dialog. */
    CustomizationPage[] getCustomizationPages();

    Icon getCustomizationGroupIcon();

    String getCustomizationGroupTitle();

    /** Called on OK, after every page validated its changes. */
    void acceptChanges();

    /** Called on Cancel, Esc or closing the dialog. */
    void rejectChanges();
}
