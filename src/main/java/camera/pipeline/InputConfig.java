/*
 * Immutable value holding the input and postview edges together with the input and output formats.
 * CaptureNode shares one instance between its queue and its edge holder.
 */
package camera.pipeline;

import edge.Edge;

import app.http.method.StringFormatter;

public final class InputConfig {
    public final Edge edge;
    public final Edge postviewEdge;
    public final int inputFormat;
    public final int outputFormat;

    public InputConfig(Edge edge, Edge postviewEdge, int inputFormat, int outputFormat) {
        this.edge = edge;
        this.postviewEdge = postviewEdge;
        this.inputFormat = inputFormat;
        this.outputFormat = outputFormat;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Null and objects of other types are never equal. Edges are compared with equals, and
        // formats by value.
        if (!(obj instanceof InputConfig inputConfig)) {
            return false;
        }
        return this.edge.equals((inputConfig).edge) && this.postviewEdge.equals((inputConfig).postviewEdge) && this.inputFormat == (inputConfig).inputFormat && this.outputFormat == (inputConfig).outputFormat;
    }

    @Override
    public final int hashCode() {
        // Mixes in each field in turn by XOR and multiplying by 1000003, with int overflow. Equal
        // configs therefore give equal hashes, as equals requires.
        return ((((((this.edge.hashCode() ^ 1000003) * 1000003) ^ this.postviewEdge.hashCode()) * 1000003) ^ this.inputFormat) * 1000003) ^ this.outputFormat;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("In{edge=").append(this.edge).append(", postviewEdge=");
        sb2.append(this.postviewEdge);
        sb2.append(", inputFormat=");
        sb2.append(this.inputFormat);
        sb2.append(", outputFormat=");
        return StringFormatter.appendAndClose(sb2, this.outputFormat, "}");
    }
}
