// Stand-in for ML Kit's recognized Text (ML Kit is not served): the text of a frame as blocks of
// lines. A block is a run of non-blank lines; blank lines part the blocks.
package com.google.mlkit.vision.text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Text {
    private final String text;
    private final List<TextBlock> textBlocks = new ArrayList<>();

    public Text(String text) {
        this.text = text;
        List<Line> lines = new ArrayList<>();
        for (String row : text.split("\\r?\\n")) {
            if (row.trim().isEmpty()) {
                if (!lines.isEmpty()) {
                    textBlocks.add(new TextBlock(lines));
                    lines = new ArrayList<>();
                }
            } else {
                lines.add(new Line(row));
            }
        }
        if (!lines.isEmpty()) {
            textBlocks.add(new TextBlock(lines));
        }
    }

    public String getText() {
        return text;
    }

    public List<TextBlock> getTextBlocks() {
        return Collections.unmodifiableList(textBlocks);
    }

    public static class TextBlock {
        private final List<Line> lines;

        TextBlock(List<Line> lines) {
            this.lines = lines;
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    public static class Line {
        private final String text;

        Line(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
