package com.sybase.central.editor;

import com.sybase.util.ExceptionHandler;

import java.awt.event.ActionEvent;
import java.lang.reflect.Method;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

/**
 * <p>An action which, when triggered, invokes a public no-argument method
 * of a target object using Java reflection.</p>
 */
class ReflectiveAction extends AbstractAction {

	/** The method to be called. */
	Method _method;

	ReflectiveAction(Object target, String methodName) {
		initialize(target, methodName);
	}

	ReflectiveAction(Object target, String methodName, String name) {
		super(name);
		initialize(target, methodName);
	}

	ReflectiveAction(Object target, String methodName, String name, Icon icon) {
		super(name, icon);
		initialize(target, methodName);
	}

	ReflectiveAction(Object target, String methodName, String name,
		Icon icon, String actionShortDescription, String actionLongDescription) {

		super(name, icon);
		putValue(Action.SHORT_DESCRIPTION, actionShortDescription);
		putValue(Action.LONG_DESCRIPTION, actionLongDescription);

		initialize(target, methodName);
	}

	ReflectiveAction(Object target, String methodName, String name,
		Icon icon, Integer mnemonicKey, String actionShortDescription,
		String actionLongDescription) {

		super(name, icon);
		putValue(Action.MNEMONIC_KEY, mnemonicKey);
		putValue(Action.SHORT_DESCRIPTION, actionShortDescription);
		putValue(Action.LONG_DESCRIPTION, actionLongDescription);

		initialize(target, methodName);
	}

  /**
   * Initializes this object.
   *
   * @param target A reference to the object on which to invoke the method
   *               specified by the methodName parameter.
   * @param methodName The name of the method to invoke on the target.
   */
  private void initialize(Object target, String methodName) {
    _target = target;
    _methodName = methodName;
    try {
      // The lookup finds only public methods with no parameters, including inherited ones, and
      // runs once at construction.
      _method = _target.getClass().getMethod(_methodName, _argTypes);
    } catch (Exception ex1) {
      // On failure _method stays null; actionPerformed then fails on every call and reports
      // through the same handler.
      ExceptionHandler.handleException(ex1);
    }
  }

	/**
	 * Invoke the method associated with this action.
	 */
	public void actionPerformed(ActionEvent e) {
		try {
			// Exceptions thrown by the target method arrive wrapped in an
			// InvocationTargetException and are reported rather than rethrown.
			_method.invoke(_target, _args);
		} catch (Exception ex1) {
      ExceptionHandler.handleException(ex1);
		}
	}


	/**
	 * Releases the references held by this action.
	 */
	protected void finalize() {
		_target = null;
		_methodName = null;
		_method = null;
	}


  // -- Data members ------------------------------------------------------

  /** Empty argument list passed to the invoked method. */
  static final Object[] _args = new Object[0];

  /** Empty parameter type list used to look up the method. */
  static final Class[] _argTypes = new Class[0];

  /** The object on which the method will be invoked. */
  Object _target;

  /** The name of the method that is called. */
  String _methodName;

}
