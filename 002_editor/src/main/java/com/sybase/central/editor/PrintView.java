package com.sybase.central.editor;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.event.DocumentEvent;
import javax.swing.text.BadLocationException;
import javax.swing.text.BoxView;
import javax.swing.text.Element;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;
import javax.swing.text.LayeredHighlighter;
import javax.swing.text.Position;
import javax.swing.text.Segment;
import javax.swing.text.TabExpander;
import javax.swing.text.Utilities;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;

/**
	* PrintView.
	*
	* Class used for purpose of printing
	**/

class PrintView extends BoxView implements TabExpander {
		/**
 			* PrintView constructor.
 			*
			* @param elem the element whose children are
			* the lines to print
			* @param pageView the parent view
			* @param width the total width of the child views
			* @param height the total height of the child 
			* views 
			* @param metrics the font metrics information for 
			* the current font
 			**/	
	
		PrintView(Element elem, View pageView, int width, int height,FontMetrics metrics) {
			// Lines are stacked top to bottom, one child view per child element.
			super(elem, Y_AXIS);
			this.metrics = metrics;
			// Tab width in pixels is the indent size times the width of 'm'; with indent 4 and an
			// 8 px 'm', stops fall every 32 px.
			tabSize = getTabSize() * this.metrics.charWidth('m');
			lineBuffer = new Segment();
			wordWrap = false;
			// The fields above are set before attaching to the parent, because the child lines
			// measure text with metrics and lineBuffer once sizing starts.
			setParent(pageView);
			setSize(width, height);
			// Lays out now so that paintPage can read child offsets and spans without a paint pass
			// first.
			layout(width, height);
		}
		
		/**
		 * Counts wrapped lines across all children, using the same break loop as
		 * WrappedLine.calculateLineCount, so both totals agree.
		 */
		int calculateTotalLineCount(){
			int viewCount = this.getViewCount();
			int lineCount = 0;
			for(int i = 0 ; i < viewCount ; i++){
				//Line
				View _lineView = this.getView(i);
				
				int lineOffs0 = _lineView.getStartOffset();
				int lineOffs1 = _lineView.getEndOffset();
				int lineOffs2;
				
				for(int x= lineOffs0 ; x < lineOffs1 ; ) {
					lineCount++;
										
					lineOffs2 = calculateBreakPosition(x, lineOffs1);
					// A break that does not advance means nothing fits; the rest of the line is
					// counted as one line, so the loop always ends.
					x = (lineOffs2 == x) ? lineOffs1 : lineOffs2;
				}					
			}
			return lineCount;
		}		
		
		protected int getTabSize(){
			return SCEditorProperties.getIndentSize();
		}

    /**
     * @param g the graphics context
     * @param lineSpan the height available for the page
     * @param firstPage the number of the page being built
     * @param paintHeader whether room is left for a header line
     * @param paintFooter whether room is left for a footer line
     * @return true if the page is populated, false
     * otherwise
     */
		boolean paintPage(Graphics g, int lineSpan, int firstPage, boolean paintHeader, boolean paintFooter) {

			// Pages only move forward: a call with the same page number redraws the same line
			// range, and a higher number starts after the last line drawn.
			if (firstPage > _pageIndex) {
				// calculate coordinates for the new page
				_firstOnPage = _lastOnPage + 1;

				// No lines remain, so false tells the caller there is no such page.
				if (_firstOnPage >= getViewCount()) {
					return false;
				}
				_pageIndex = firstPage;
			}

			int pageY = getOffset(Y_AXIS, _firstOnPage);
			// Bottom limit of the page, with one line height kept free for the footer: lineSpan
			// 700 and height 14 give 686.
			int nextPageY = pageY + lineSpan - (paintFooter ? metrics.getHeight() : 0);
			Rectangle alloc = new Rectangle();
			// ready, start loop over child views
			int n = getViewCount();

			for (int i = _firstOnPage; i < n; i++) {
				alloc.x = (int) getOffset(X_AXIS, i);
				alloc.y = (int) getOffset(Y_AXIS, i) + (paintHeader ? metrics.getHeight() : 0);
				alloc.width = (int) getSpan(X_AXIS, i);
				alloc.height = (int) getSpan(Y_AXIS, i);

				// A line that does not fit completely ends the page and becomes the first line of
				// the next one, unless it is already first on this page; then it is drawn here.
				if (i > _firstOnPage && (alloc.y + alloc.height) > nextPageY){
					break;
				}
				_lastOnPage = i;
				// Child offsets are relative to the whole view, so they are shifted to be relative
				// to the page top.
				alloc.y -= pageY;
				paintChild(g, alloc, i);
			}
			return true;
		}
					
    /**
     * Draws the whole element as wrapped lines, one font height apart.
     */
    public void paint(Graphics g, Shape a) {
			Rectangle rc = (Rectangle) a;
			int x = rc.x; 
			int y = rc.y+metrics.getAscent(); // start from baseline of top line
			
			JTextComponent tc = (JTextComponent)getContainer();
			Highlighter h = tc.getHighlighter();
			LayeredHighlighter dh = (h instanceof LayeredHighlighter)?(LayeredHighlighter)h:null;

			int endOffs = getEndOffset();
			int startOffs = getStartOffset();
			while (startOffs < endOffs) {
				int breakOffs = calculateBreakPosition(startOffs, endOffs);
				if (dh != null) {
					// the last line stops short of the element's end offset
					if (breakOffs == endOffs) {
						dh.paintLayeredHighlights(g, startOffs, breakOffs - 1, a, tc, this);
					} else {
						dh.paintLayeredHighlights(g, startOffs, breakOffs, a, tc, this);
					}
				}
				drawLine(startOffs, breakOffs, g, x, y);
				// A break that does not advance ends the loop, and the remaining text is drawn as
				// one line.
				startOffs = (breakOffs == startOffs) ? endOffs : breakOffs;
				y += metrics.getHeight();
			}
		}

		/**
			* DrawLine.
			*
 			* Draws the text of the document between lineStart and
 			* lineEnd at the given coordinates, element by element
 			* when the line's element has children.
 			**/	

		protected void drawLine(int lineStart, int lineEnd, Graphics g, int x, int y) {

			Element elem = getElement();
			int elemIndex = elem.getElementIndex(lineStart);
			Element token = elem.getElement(elemIndex);
			try{
				// When the line element has children, each child is drawn for its part of the
				// range, and x carries on from where the previous child ended.
				if (!token.isLeaf()) {
					/* We need to calculate the possibility that
					 * lineStart appears to the left of the start
					 * of the Subelement that contains it. 
					 */
					int lineStart_ElementIndex = token.getElementIndex(lineStart);
					int lineEnd_ElementIndex = token.getElementIndex(lineEnd);

					/* Walk the child elements covering the range
					 * from lineStart to lineEnd.
					 */ 
	
					for(int childIndex=lineStart_ElementIndex ; childIndex<=lineEnd_ElementIndex; childIndex++){
						Element child = token.getElement(childIndex);
	
						/* Bound if an element is not leaf. We know
						 * that the first element may start somewhere 
						 * into the line; and that the last element may
						 * end on the last character to be drawn,this
						 * is if elem is trying to draw a line which 
						 * encompasses multiple elements 
						 */
						int tlStart = Math.max(child.getStartOffset(), lineStart);
						int tlEnd = Math.min(child.getEndOffset(), lineEnd);
	
						/* Does the job of drawing the token text at point x, returns x_coordinate
						 * where we left off. The next token must start where the last ended.
						 */
	
						x = drawText(child, tlStart, tlEnd, g, x, y);
					}
				}else
					drawText(token, lineStart, lineEnd, g, x, y);
			} catch (BadLocationException ble) {}
		}

		/**
			* DrawText.
			*
 			* Will draw the text in the given range at the
			* coordinates (x, y) and return the x coordinate
			* where the drawing ended.
 			**/	

		private int drawText(Element token, int start, int end, Graphics g, int x, int y) throws BadLocationException {
			//Defend bounds
			int realEnd = Math.min(getDocument().getLength(), end);

			// Read the text from start to realEnd into lineBuffer
			getDocument().getText(start, realEnd-start, lineBuffer);

			int ret = Utilities.drawTabbedText(lineBuffer, x, y, g, this, start);
			return ret;
		}

		protected final Segment getLineBuffer() {
			return lineBuffer;
		}
	
		/**
		 * Returns the offset at which the line starting at offset breaks within the view width.
		 * The value equals offset when nothing fits, and callers treat that as the end of the
		 * line.
		 */
		protected int calculateBreakPosition(int offset, int end) {
			// Fills lineBuffer with [offset, end); viewToModel reads this buffer after the call.
			loadText(offset, end);
			int breakLoc;
			if(wordWrap){
				// The Utilities result is relative to offset, hence the addition.
				breakLoc = offset + Utilities.getBreakLocation(lineBuffer, metrics, tabBase,
				tabBase + getWidth(), this, offset);
			}
			else{
				breakLoc = offset + Utilities.getTabbedTextOffset(lineBuffer, metrics, tabBase,
				tabBase + getWidth(), this, offset);
			}
			return breakLoc;
		}
	
		/**
		 * One WrappedLine per child element; an element with no children gets no views.
		 */
		protected void loadChildren(ViewFactory f) {
			Element elem = getElement();
			int n = elem.getElementCount();
			if (n > 0) {
				View[] added = new View[n];
				for (int i = 0; i < n; i++) {
					added[i] = new WrappedLine(this, elem.getElement(i));
				}
				replace(0, 0, added);
			}
		}
	
		/**
 			* rebuilds the list of views representing the element's
 			* children for the given change.
 			*
 			* This is implemented to update the list of lines
 			* managed by this view.
 			*
 			* @param e the event that caused this to be called
 			* @param a the allocation of this view, or null
 			**/	
	
		void updateChildren(DocumentEvent e, Shape a) {
			Element elem = getElement();
			DocumentEvent.ElementChange ec = e.getChange(elem);
			// A null change means this element's children were not added or removed, so the views
			// stay as they are.
			if (ec != null) {
				// the views have changed, create a new set
				// of views to reflect the current state of
				// the model.
				Element[] removed = ec.getChildrenRemoved();
				Element[] added = ec.getChildrenAdded();
				View[] newChildren = new View[added.length];
				for (int i = 0; i < added.length; i++) {
					newChildren[i] = new WrappedLine(this, added[i]);
				}
				int nremoved = removed.length;
				int index = ec.getIndex();
				replace(index, nremoved, newChildren);
				// Repaint only when the view has an allocation, meaning it is displayed.
				if (a != null) {
					preferenceChanged(null, true, true);
					getContainer().repaint();
				}
			}
		}	
		
		final void loadText(int offset, int end) {
			try {
				// On a bad range lineBuffer keeps its previous contents.
				getDocument().getText(offset, end - offset, lineBuffer);
			} catch (BadLocationException ble) {}
		}
	
		/**
		 * Returns the next stop strictly right of x: with tabBase 0 and tabSize 32, x 40 gives 64
		 * and x 32 also gives 64. tabSize must be nonzero.
		 */
		public float nextTabStop(float x, int tabOffset) {
			int pos = (int)x - tabBase;
			int ntabs = (pos / tabSize);

			return tabBase + ((ntabs + 1) * tabSize);  
		}

		public void setSize(float width, float height) {
			if ((int)width != getWidth()) {
				preferenceChanged(null, true, true);
				// While true, WrappedLine recomputes its line count for the new width.
				widthChanging = true;
			}
			super.setSize(width, height);
			widthChanging = false;
		}

		public float getPreferredSpan(int axis) {
			return super.getPreferredSpan(axis);
		}
	
		public float getMinimumSpan(int axis) {
			return super.getMinimumSpan(axis);
		}
	
		public float getMaximumSpan(int axis) {
			return super.getMaximumSpan(axis);
		}
	
		public void insertUpdate(DocumentEvent changes, Shape a, ViewFactory f) {
			// Children are updated first so that the lookup below finds the views for the changed
			// element.
			updateChildren(changes, a);
			Rectangle alloc = (a != null && isAllocationValid())
												?getInsideAllocation(a): null;
			int pos = changes.getOffset();
			View v = getViewAtPosition(pos, alloc);
			if (v != null) {
				v.insertUpdate(changes, alloc, f);
			}
		}
	
		public void removeUpdate(DocumentEvent changes, Shape a, ViewFactory f) {
			updateChildren(changes, a);
			Rectangle alloc = (a != null && isAllocationValid())
												?getInsideAllocation(a): null;
			int pos = changes.getOffset();
			View v = getViewAtPosition(pos, alloc);
			if (v != null) {
				v.removeUpdate(changes, alloc, f);
			}
		}

		public void changedUpdate(DocumentEvent changes, Shape a, ViewFactory f) {
			updateChildren(changes, a);
		}

		/**
		 * Indexes of the first and last child line on the page currently being built.
		 */
		int _firstOnPage;
		int _lastOnPage;
		int _pageIndex;
		FontMetrics metrics;
		Segment lineBuffer;

		boolean widthChanging;
	
		/* Locations in the model for layout. */
		int tabBase;
		int tabSize;
		/**
		 * Set false in the constructor, so lines break on width alone.
		 */
		boolean wordWrap;

    // --- WrappedLine inner class -----------------------------------------

    /**
     * Expresses a portion of the overall View hierarchy in terms of
     * line-by-line wrapping of the portion of the model being represented
     * by the view.
     */
    static class WrappedLine extends View {

			/**
 			 * Constructs a WrappedLine for the given elemet. 
			 *
			 * @param printView The parent panel containing the draw 
			 * coordinates and metrics
			 * @param elem an Element which needs to be parsed
 			 **/
 
 			WrappedLine(PrintView printView,Element elem) {
   			super(elem);
  			_printView = printView;
			}


			/**
			* Determines the number of lines contained with the element.
	    * Recalculated on insertUpdate and removeUpdate.
 			**/

			final int calculateLineCount() {
				// An element with no text has zero lines.
				int lineCount = 0;
				int lineOffs2;
    		int lineOffs1 = getEndOffset();
				for (int lineOffs0 = getStartOffset(); lineOffs0 < lineOffs1;) {
					lineCount++;
					lineOffs2 = _printView.calculateBreakPosition(lineOffs0 ,lineOffs1);
		  		lineOffs0 = (lineOffs2 == lineOffs0) ? lineOffs1 : lineOffs2;
				}
				return lineCount;
			}

			public float getPreferredSpan(int axis) {
				switch (axis) {
					case X_AXIS:
						return _printView.getWidth();
					case Y_AXIS:
						// The line count is cached and is recomputed only when unset or while the
						// width is changing. For example, 3 lines at height 14 give a span of 42.
						if (nlines == 0 || _printView.widthChanging) {
			    		nlines = calculateLineCount();
				  	}
						return nlines * _printView.metrics.getHeight();
					default:
					    throw new IllegalArgumentException("Invalid axis: " + axis);
				}
		  }

			/*
				* Paints the wrapped lines of this element, one below
				* the other.
			 */

    	public void paint(Graphics g, Shape a) {
				Rectangle alloc = (Rectangle) a;
    		int x = alloc.x; 
	  		int y = alloc.y+_printView.metrics.getAscent(); // start from baseline of top line
				int i2;
				int i1 = getEndOffset();
				for (int i = getStartOffset(); i < i1;) {
	  			i2 = _printView.calculateBreakPosition(i, i1);
					_printView.drawLine(i, i2, g, x, y);
					i = (i2 == i) ? i1 : i2;
					y += _printView.metrics.getHeight();

				}
			}

		  public Shape modelToView(int pos, Shape a, Position.Bias b) throws BadLocationException {
    		Rectangle alloc = a.getBounds();
    		alloc.height = _printView.metrics.getHeight();
    		alloc.width = 1;
	    	int i2;
				int i1 = getEndOffset();
    		int p0 = getStartOffset();
        // With backward bias, pos - 1 is tested, so a position at a break maps to the end of the
        // earlier line; it never goes below p0.
        int testP = (b == Position.Bias.Forward) ? pos : Math.max(p0, pos - 1);
    		for (int i = p0; i < i1;) {
      		i2 = _printView.calculateBreakPosition(i, i1);
      		if (pos >= i && testP < i2) {
        	// Found the location
	 	   	// How much offset from tokens beginning at i till pos
        	_printView.loadText(i, pos);
        	alloc.x += Utilities.getTabbedTextWidth(_printView.lineBuffer, _printView.metrics, alloc.x, _printView, i);
	    			return alloc;
						}else if (i2 == i1 && pos == i1) {
        // Check the end where bogus positions are often requested.
	        if (pos > i){
    				_printView.loadText(i, pos);
						alloc.x += Utilities.getTabbedTextWidth(_printView.lineBuffer, _printView.metrics, alloc.x, _printView, i);
        	}
          	return alloc;
				}
				i = (i2 == i) ? i1 : i2;
					alloc.y += alloc.height;
				}
				// pos lies outside this element.
				throw new BadLocationException(null, pos);
		  }
	
    	/*
     * takes a point in the view coordinate for thie view, and
     * gives the nearest corresponding location in the model
     * @param fx is the X coordinate
     * @param fy is the Y coordinate
     * @param a the allocated region to render into
     * @param bias receives the bias of the returned location
     * @see View#modelToView
     * @returns the location within the model
     */

	   	public int viewToModel(float fx, float fy, Shape a, Position.Bias[] bias) {
    		bias[0] = Position.Bias.Forward;
    		Rectangle alloc = (Rectangle) a;
    		int x = (int) fx;
    		int y = (int) fy;

    		// Points above the view map to its start, and points below map to its last offset.
    		if (y < alloc.y)
       		return getStartOffset();
    		else if (y > alloc.y + alloc.height)
        	return getEndOffset() - 1;

    		alloc.height = _printView.metrics.getHeight();
    		int i2;
    		int i1 = getEndOffset();
    		for (int i = getStartOffset(); i < i1;) {
        	i2 = _printView.calculateBreakPosition(i, i1);
        	if (y >= alloc.y && y < alloc.y + alloc.height)  {
            	if (x < alloc.x) {
                return i;
        		} else if (x > alloc.x + alloc.width) {
                return i2;
        		} else {
                // lineBuffer still holds the text from i, loaded by calculateBreakPosition. The
                // result is kept below i1, before the element's end.
                return Math.min(i + Utilities.getTabbedTextOffset(_printView.lineBuffer, _printView.metrics, alloc.x, x, _printView, i),i1-1);
        		}
    			}
    			i = (i2 == i) ? i1 : i2;
    			alloc.y += alloc.height;
			}
			
    		return getEndOffset() - 1;
	  	}
			public void insertUpdate(DocumentEvent e, Shape a, ViewFactory f) {
				// lines may have changed; update the line count
				int linesOld = nlines;
				int linesNew = calculateLineCount();
				// A changed line count shifts the lines below, so the whole container is
				// repainted; otherwise only this line's area is.
				if (linesOld != linesNew) {
					/* Number of lines changed, signal */
					nlines = linesNew;
					_printView.preferenceChanged(this, false, true);
					getContainer().repaint();
				} else if (a != null) {
					Rectangle alloc = (Rectangle) a;
					getContainer().repaint(alloc.x, alloc.y, alloc.width, alloc.height);
				}
			}
			public void removeUpdate(DocumentEvent e, Shape a, ViewFactory f) {
				// lines may have changed; update the line count
				int linesOld = nlines;
				int linesNew = calculateLineCount();
				if (linesOld != linesNew) {
					/* Number of lines changed, signal */
					nlines = linesNew;
					_printView.preferenceChanged(this, false, true);
					getContainer().repaint();
				} else if (a != null) {
					Rectangle alloc = (Rectangle) a;
					getContainer().repaint(alloc.x, alloc.y, alloc.width, alloc.height);
				}
			}
			private final PrintView _printView;
			int nlines;
		}
}
