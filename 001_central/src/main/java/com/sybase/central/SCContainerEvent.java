package com.sybase.central;

import java.util.EventObject;

/**
 * An SCContainerEvent object tells an <code>SCContainerListener</code> about
 * a change in a container. The event ids are: 1 an item was added, 2 an item
 * was deleted, 3 the item (a container) must be reloaded, 4 the item must be
 * expanded, 5 the item must be collapsed, 6 the item has changed and must be
 * shown again, 7 the item (a container) must be selected.
 */
public class SCContainerEvent extends EventObject
{

   //////////////////////////////////////////////////////////////////////////
   //                                                                      //
   //                             Private Fields                           //
   //                                                                      //
   //////////////////////////////////////////////////////////////////////////

   /**
    * The kind of change, one of the ids listed in the class description.
    */
   private int _eventId;

   /**
    * The item the change concerns.
    */
   private SCItem _item;


   //////////////////////////////////////////////////////////////////////////
   //                                                                      //
   //                             Public Methods                           //
   //                                                                      //
   //////////////////////////////////////////////////////////////////////////

   /**
    * Constructor.
    *
    * @param  source  The container that changed.
    * @param  eventId  The kind of change, one of the ids listed in the class
    *    description.
    * @param  item  The item the change concerns.
    */
   public SCContainerEvent(Object source, int eventId, SCItem item)
   {
      super(source);
      _eventId = eventId;
      _item = item;
   }


   /**
    * Gets the kind of change.
    *
    * @return  The event id.
    */
   public int getEventId()
   {
      return _eventId;
   }


   /**
    * Gets the item the change concerns.
    *
    * @return  The item.
    */
   public SCItem getSCItem()
   {
      return _item;
   }

}
