package function;

/** A colour space's transfer curve: maps one component value to another (linear to encoded, or back). */
public interface TransferFunction {
    double applyTransferFunction(double value);
}
