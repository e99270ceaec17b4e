/*
 * Result of findSegmentAt: which run holds a caret position, the caret's offset inside that run,
 * and whether it sits at the run's end.
 */
package com.syvonix.onemedia.editor;

public class SegmentPosition {
	//当前文本片段的索引
    private int segmentIndex;
    
    //当前选中位置是否正好位于当前片段的末尾
    private boolean atEnd;
    
    //当前选中位置在当前片段中的偏移
    private int offset;

    public int getSegmentIndex() {
        return segmentIndex;
    }

    public void setSegmentIndex(int segmentIndex) {
        this.segmentIndex = segmentIndex;
    }

    public void setAtEnd(boolean atEnd) {
        this.atEnd = atEnd;
    }
    
    public void setOffset(int offset) {
    	this.offset = offset;
    }

    public boolean isAtEnd() {
        return atEnd;
    }
    
    /**
     * Ranges from 0 to the run's display length, and equals that length when isAtEnd is true.
     */
    public int getOffset() {
    	return offset;
    }
}
