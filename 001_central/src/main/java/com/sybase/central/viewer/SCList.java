package com.sybase.central.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.Timer;

// a list that selects items by the prefix the user types
class SCList extends JList implements ActionListener {

  private ListModel _model;

  private boolean _autoKeySelectionEnabled = true; // the timer will be started

  // by default

  private Timer _timer;

  private StringBuffer _typedSoFar;

  /**
   * Counts 500 ms timer ticks since the last handled key. The typed prefix resets on the second
   * tick, about one second after the last key.
   */
  private int _ticksWithoutActivity; // needed for key selection

  /**
   * Stays true while every key typed repeats the same character. Repeated presses then step
   * through the rows starting with that letter instead of matching the whole buffer.
   */
  private boolean _sameKeyChar = true; // needed for key selection

  SCList(ListModel model) {
    super(model);

    _model = model;

    // create the buffer that will hold almost anything
    // the user might type
    _typedSoFar = new StringBuffer();

    // start the "listening" (timer)
    _timer = new Timer(500, this);
    _timer.start();
  }

  protected void processKeyEvent(KeyEvent event) {

    handleKey(event); // figure out if an item should be implicitly selected

    super.processKeyEvent(event); // post process keyboard navigation with
    // arrow keys
  }

  /**
   * Only KEY_TYPED events qualify. Their key code is VK_UNDEFINED (0) and they carry a real
   * character rather than CHAR_UNDEFINED.
   */
  private void handleKey(KeyEvent event) {

    // NOTE: make sure the timer is running and the key is either typed
    // solo or with a shift modifier, the keyCode is zero and its not
    // a special character
    if (_timer.isRunning()
        && (event.getModifiers() == 0 || (event.getModifiers() & (KeyEvent.SHIFT_MASK)) != 0)
        && event.getKeyCode() == 0 && event.getKeyChar() != '\uFFFF') {

      int begin, total;
      boolean found;

      total = _model.getSize();
      if (total == 0) // skip if we have no items in the list
        return;

      _timer.stop(); // stop the timer while we calculate what to do

      final char keyChar = event.getKeyChar();

      _ticksWithoutActivity = 0;

      if (_typedSoFar.length() > 0
          && _typedSoFar.charAt(_typedSoFar.length() - 1) != keyChar)
        _sameKeyChar = false;

      _typedSoFar.append(keyChar);

      found = false;
      begin = 0; // if this stays zero then we start from the beginning

      // get the list of currently selected indexes
      int[] indices = getSelectedIndices();
      if (indices.length > 0) // if there's at least one then we get the last
        // item
        begin = indices[indices.length - 1];

      // For a repeated key, the search starts after the current selection, so each press moves to
      // the next match. The wrap-around search ends at begin + 1, so a lone matching row can be
      // found again.
      if (_sameKeyChar) // if the same key has been pressed consecutively
        // then we just go to the next index
        found = selectMatchingRow(indices.length > 0 ? begin + 1 : 0, total, String.valueOf(keyChar));
      else
        found = selectMatchingRow(begin, total, _typedSoFar.toString());

      // if we haven't found anything then try to match from the beginning
      // to the first selected row
      if (!found && _sameKeyChar)
        found = selectMatchingRow(0, begin + 1, String.valueOf(keyChar));
      else if (!found && !_sameKeyChar)
        found = selectMatchingRow(0, begin, _typedSoFar.toString());

      _timer.restart(); // restart the timer
    }
  }

  /**
   * Selects the first row in [start, end) whose toString() starts with prefix, ignoring case. Null
   * rows are skipped. Returns whether a row was selected.
   */
  private boolean selectMatchingRow(int start, int end, String prefix) {

    int length;
    String valueStr;
    Object value;

    length = prefix.length();

    for (int index = start; index < end; index++) {

      value = _model.getElementAt(index);
      if (value != null) {
        valueStr = value.toString();

        if (valueStr.length() >= length
            && valueStr.regionMatches(true, 0, prefix, 0, length)) {

          // move the scrollbar by selecting the given cell
          // (scrolls to show it)
          ensureIndexIsVisible(index);

          // show that the cell is selected
          setSelectedIndex(index);
          return true;
        }
      }
    }

    return false;
  }

  public void setEnabled(boolean enabled) {

    super.setEnabled(enabled);

    // Re-enabling clears any half-typed prefix so old keys do not combine with new ones.
    if (enabled && !_timer.isRunning() && _autoKeySelectionEnabled) {
      _typedSoFar.setLength(0);
      _sameKeyChar = true;
      _timer.restart();
    } else if (!enabled && _timer.isRunning())
      _timer.stop();
  }

  // needed for key selection (type and go)
  public void setAutoKeySelectionEnabled(boolean value) {

    if (value && !_timer.isRunning())
      _timer.restart();

    if (!value && _timer.isRunning())
      _timer.stop();

    _autoKeySelectionEnabled = value;
  }

  /**
   * Afterwards the list must not receive key events or be enabled, because the timer and buffer
   * are gone.
   */
  public void releaseResources() {

    _model = null;

    if (_timer.isRunning())
      _timer.stop();

    _timer.removeActionListener(this);
    _timer = null;

    _typedSoFar = null;
  }

  public void actionPerformed(ActionEvent event) {

    // The count equals 2 only once. Later ticks keep counting until the next key resets it to 0.
    if (event.getSource() == _timer && ++_ticksWithoutActivity == 2) {

      _typedSoFar.setLength(0);
      _sameKeyChar = true;
    }
  }
}
