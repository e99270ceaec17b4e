package com.syvonix.onemedia.editor;

/**
 * One run of editor content. Its displayText length decides where later runs start, and outputText
 * is what getHtml emits.
 */
public class Segment {
    // 0 text; 1 url; 2 image
    private int type;

    // 未解析的富文本内容
    private String source;

    // EditText所显示的内容
    private String displayText;

    // 解析后可识别的XML
    private String outputText;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return this.source;
    }

    public void setDisplayText(String t) {
        this.displayText = t;
    }

    public String getDisplayText() {
        return this.displayText;
    }

    public void setOutputText(String t) {
        this.outputText = t;
    }

    public String getOutputText() {
        return this.outputText;
    }

    /**
     * A null displayText counts as length zero, so position sums still work.
     */
    public int getDisplayLength() {
        return displayText == null ? 0 : displayText.length();
    }
}
