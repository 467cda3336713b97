/*
 * Holds one activity log entry: a type, timestamp, source, title, message, message type and an
 * optional Parser. The full constructor fills in defaults for unknown or missing values, and the
 * two shorter constructors delegate to it with null for the message type or the parser. The
 * setters store values exactly as given, without those defaults.
 */
package com.sybase.central;

import com.sybase.central.editor.Parser;

import java.util.Date;

/**
 * An SCLogEntry object represents an entry in the Sybase Central activity
 * log.
 */
public class SCLogEntry
{
   // flags specifying the type of the log entry
   /**
    * An error.
    */
   public static final int ERROR = 0;
   /**
    * An information.
    */
   public static final int INFORMATION = 1;
   /**
    * A warning.
    */
   public static final int WARNING = 2;


   // fields
   protected int _type;
   /**
    * Every constructor reaches the full constructor, which reassigns each of these fields, so
    * these initial values match the defaults it applies to null input.
    */
   protected Date _date = new Date();
   protected String _source = "";
   protected String _title = "";
   protected String _message = "";
   protected String _messageType = "plain";
   protected Parser _parser = null;


   // get/set methods
   public int getType()
   {
      return _type;
   }
   public void setType(int type)
   {
      _type = type;
   }
   public Date getDate()
   {
      return _date;
   }
   public void setDate(Date date)
   {
      _date = date;
   }
   public String getSource()
   {
      return _source;
   }
   public void setSource(String source)
   {
      _source = source;
   }
   public String getTitle()
   {
      return _title;
   }
   public void setTitle(String title)
   {
      _title = title;
   }
   public String getMessage()
   {
      return _message;
   }
   public void setMessage(String message)
   {
      _message = message;
   }
   public String getMessageType()
   {
      return _messageType;
   }
   public void setMessageType(String messageType)
   {
      _messageType = messageType;
   }
   public Parser getParser()
   {
      return _parser;
   }
   public void setParser(Parser parser)
   {
      _parser = parser;
   }


   // constructors
   public SCLogEntry(int type, Date date, String source, String title,
      String message, Parser parser)
   {
      // The null message type passed here ends up as "plain" in the full constructor.
      this(type, date, source, title, message, null, parser);
   }
   public SCLogEntry(int type, Date date, String source, String title,
      String message, String messageType)
   {
      this(type, date, source, title, message, messageType, null);
   }
   public SCLogEntry(int type, Date date, String source, String title, String message,
      String messageType, Parser parser)
   {
      _type = type;
      // Any type other than the three constants is recorded as ERROR, so a type of 5 becomes 0.
      if(_type != ERROR && _type != INFORMATION && _type != WARNING)
         _type = ERROR;
      _date = date;
      // A null date stamps the entry with the time it was constructed.
      if(_date == null)
         _date = new Date();
      _source = source;
      if(_source == null)
         _source = "";
      _title = title;
      if(_title == null)
         _title = "";
      _message = message;
      if(_message == null)
         _message = "";
      _messageType = messageType;
      // After construction the date and string fields are never null: null strings become empty
      // and a null message type becomes "plain".
      if(_messageType == null)
         _messageType = "plain";
      // The parser is the only field that may stay null after construction.
      _parser = parser;
   }
}
