/*
 * List model backed by an ArrayList that fires a Swing list data event after each change. Each
 * change goes to the delegate first, then to the matching fireIntervalAdded, fireIntervalRemoved
 * or fireContentsChanged call with an inclusive index range, so listeners see the list already
 * updated. Read-only methods pass straight through without events.
 */
package com.sybase.central.editor;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

class SCEditorListModel extends AbstractListModel 
{
  private ArrayList delegate = new ArrayList();

  void addElements(List toAdd) 
  {
    // One event covers the whole batch. Adding 3 items to a list of 5 fires indices 5 to 7, and an
    // empty toAdd fires nothing.
    int first = delegate.size();
    int last = first;
    
    for (int i=0, n = toAdd.size(); i<n; i++) {
      delegate.add(toAdd.get(i));
      last++;
    }

    if (last > first)
      fireIntervalAdded(this, first, last - 1);
  }

  public int getSize()
  {
    return delegate.size();
  }

  public Object getElementAt(int index)
  {
    return delegate.get(index);
  }

  void trimToSize()
  {
    delegate.trimToSize();
  }

  void ensureCapacity(int minCapacity) 
  {
    delegate.ensureCapacity(minCapacity);
  }

  // Truncates the list, or pads it with nulls, to the given size and notifies listeners.
  void setSize(int size)
  {
    // Example: going from size 5 to 2 removes indices 2 to 4, while going from 2 to 5 adds nulls
    // at indices 2 to 4. Equal sizes fire nothing.
    int oldSize = delegate.size();
    delegate.ensureCapacity(size);
    if (oldSize > size)
    {
      delegate.subList(size, oldSize).clear();
      fireIntervalRemoved(this, size, oldSize-1);
    }
    else if (oldSize < size)
    { 
      for (int i = oldSize; i < size; i++)
        delegate.add(null);
      fireIntervalAdded(this, oldSize, size-1);
    }
  }

  int size()
  {
    return delegate.size();
  }

  boolean isEmpty()
  {
    return delegate.isEmpty();
  }

  boolean contains(Object elem)
  {
    return delegate.contains(elem);
  }

  int indexOf(Object elem)
  {
    return delegate.indexOf(elem);
  }

  int lastIndexOf(Object elem)
  {
    return delegate.lastIndexOf(elem);
  }

  Object elementAt(int index) 
  {
    return delegate.get(index);
  }

  void setElementAt(Object obj, int index)
  {
    delegate.set(index, obj);
    fireContentsChanged(this, index, index);
  }

  void removeElementAt(int index)
  {
    delegate.remove(index);
    fireIntervalRemoved(this, index, index);
  }

  void insertElementAt(Object obj, int index)
  {
    delegate.add(index, obj);
    fireIntervalAdded(this, index, index);
  }

  void addElement(Object obj)
  {
    int index = delegate.size();
    delegate.add(obj);
    fireIntervalAdded(this, index, index);
  }

  boolean removeElement(Object obj) 
  {
    // The index is found before removal, so the event names the position that was removed. If obj
    // is absent, no event fires.
    int index = indexOf(obj);
    boolean rv = delegate.remove(obj);
    if (index >= 0) {
        fireIntervalRemoved(this, index, index);
    }
    return rv;
  }

  public String toString()
  {
    return delegate.toString();
  }

  Object[] toArray()
  {
    return delegate.toArray();
  }

  Object get(int index)
  {
    return delegate.get(index);
  }

  Object set(int index, Object element) {
    Object obj = delegate.get(index);
    delegate.set(index, element);
    fireContentsChanged(this, index, index);
    return obj;
  }

  void add(int index, Object element)
  {
    delegate.add(index, element);
    fireIntervalAdded(this, index, index);
  }

  Object remove(int index)
  {
    Object rv = delegate.get(index);
    delegate.remove(index);
    fireIntervalRemoved(this, index, index);
    return rv;
  }

  void clear()
  {
    // Removes from the end and fires a single event covering 0 to n. An empty list fires nothing.
    int n = delegate.size()-1;
    for (int i=n; i>-1; i--)
    {
      delegate.remove(i);
    }

    if (n >= 0)
      fireIntervalRemoved(this, 0, n);
  }

  void removeRange(int fromIndex, int toIndex)
  {
    // toIndex is inclusive here, so removeRange(2, 4) removes three elements. Removal runs from
    // the top down, so the lower indices stay valid.
    for (int i = toIndex; i >= fromIndex; i--)
    {
        delegate.remove(i);
    }
    fireIntervalRemoved(this, fromIndex, toIndex);
  }
}
