/*
 * Immutable value holding the image, postview image and request edges together with the input and
 * output formats. CaptureNode stores it on its shared state and gives each edge its own
 * CaloryLogDao listener.
 */
package camera.pipeline;

import edge.Edge;

import app.http.method.StringFormatter;

public final class OutputConfig {
    public final Edge imageEdge;
    public final Edge postviewImageEdge;
    public final Edge requestEdge;
    public final int inputFormat;
    public final int outputFormat;

    public OutputConfig(Edge imageEdge, Edge postviewImageEdge, Edge requestEdge, int inputFormat, int outputFormat) {
        this.imageEdge = imageEdge;
        this.postviewImageEdge = postviewImageEdge;
        this.requestEdge = requestEdge;
        this.inputFormat = inputFormat;
        this.outputFormat = outputFormat;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // All five fields must match. Edges are compared with equals and formats by value; null
        // and objects of other types are never equal.
        if (!(obj instanceof OutputConfig out)) {
            return false;
        }
        return this.imageEdge.equals(out.imageEdge) && this.postviewImageEdge.equals(out.postviewImageEdge) && this.requestEdge.equals(out.requestEdge) && this.inputFormat == out.inputFormat && this.outputFormat == out.outputFormat;
    }

    @Override
    public final int hashCode() {
        // Uses the same XOR-and-multiply mixing as InputConfig, over five fields. The first step
        // is imageEdge.hashCode() XOR 1000003, which is then multiplied by 1000003 with int
        // overflow.
        return ((((((((this.imageEdge.hashCode() ^ 1000003) * 1000003) ^ this.postviewImageEdge.hashCode()) * 1000003) ^ this.requestEdge.hashCode()) * 1000003) ^ this.inputFormat) * 1000003) ^ this.outputFormat;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order after an "Out{" prefix. The output format and the
        // closing brace are passed to StringFormatter.appendAndClose.
        StringBuilder sb2 = new StringBuilder("Out{imageEdge=").append(this.imageEdge).append(", postviewImageEdge=");
        sb2.append(this.postviewImageEdge);
        sb2.append(", requestEdge=");
        sb2.append(this.requestEdge);
        sb2.append(", inputFormat=");
        sb2.append(this.inputFormat);
        sb2.append(", outputFormat=");
        return StringFormatter.appendAndClose(sb2, this.outputFormat, "}");
    }
}
