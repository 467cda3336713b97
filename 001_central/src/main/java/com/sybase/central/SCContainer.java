package com.sybase.central;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * The <code>SCContainer</code> interface defines a container, which is an
 * item holding other items. Containers are the nodes of the viewer's tree;
 * the items of the selected container are shown in the details list.
 *
 * The viewer sends these notify ids to <code>onNotify</code>: 100 about to
 * open, 200 closing, 201 about to expand, 202 about to collapse, 203 about
 * to be selected, 204 about to be deselected, 205 sort (state is the signed
 * 1-based column, negative for descending), 206 refresh.
 */
public interface SCContainer extends SCItem
{

   /**
    * Opens the container, after <code>onNotify</code> with id 100 returned
    * <code>true</code>.
    *
    * @param  mode  Reserved; the viewer passes 0.
    */
   public void open(int mode);


   /**
    * Closes the container, after <code>onNotify</code> with id 200.
    */
   public void close();


   /**
    * Returns the items of this container. Items that are
    * <code>SCContainer</code>s become children in the tree.
    *
    * @return  An enumeration of <code>SCItem</code>s.
    */
   public Enumeration getItems();


   /**
    * Returns the columns of the details list. The first column is the name
    * column.
    *
    * @return  The column headers.
    */
   public SCHeader[] getHeadingInfo();


   /**
    * Returns the menu of items that can be created in this container.
    *
    * @return  The creation menu, or <code>null</code> if there is none.
    */
   public SCMenu getCreationMenu();


   /**
    * Notifies the container of an event.
    *
    * @param  frame  The frame of the viewer.
    * @param  notifyId  The notify id, one of the ids listed in the
    *    description of this interface.
    * @param  state  Additional data for the notification, 0 unless stated.
    *
    * @return  <code>false</code> to veto the event, <code>true</code>
    *    otherwise. For a sort, <code>true</code> lets the viewer sort the list
    *    and <code>false</code> means the container has re-ordered its items.
    */
   public boolean onNotify(JFrame frame, int notifyId, int state);


   /**
    * Adds a listener that is told about changes in this container.
    *
    * @param  listener  The listener.
    */
   public void addContainerListener(SCContainerListener listener);


   /**
    * Removes a listener added by <code>addContainerListener</code>.
    *
    * @param  listener  The listener.
    */
   public void removeContainerListener(SCContainerListener listener);


   /**
    * Returns the details panels shown for this container.
    *
    * @return  An array of <code>SCViewerDetailsPanel</code>s and
    *    <code>SCDetailsPanel</code>s, or <code>null</code> for the default
    *    details list.
    */
   public Object[] getDetailsPanels();
}
