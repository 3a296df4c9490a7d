/*
 * Immutable value that pairs one BodyStatusEvent with three display flags. equals compares the
 * event by reference, which for enum constants is the same as equality, and then compares the
 * three flags. hashCode uses the same four fields, so it agrees with equals. copy$default builds a
 * new instance in which each mask bit takes a field from the source and a clear bit takes the
 * argument or a fixed default.
 */
package fasting;

import app.analytics2.BodyStatusEvent;

import app.http.method.StringFormatter;

import uh.q_2;

public final class BodyStatusDataModel {
    public final BodyStatusEvent bodyStatus;
    public final boolean isMoreDetails;
    public final boolean isActive;
    public final boolean isSelectedBg;

    public BodyStatusDataModel(BodyStatusEvent bodyStatusEvent, boolean isMoreDetails, boolean isActive, boolean isSelectedBg) {
        q_2.l(bodyStatusEvent, "it");
        this.bodyStatus = bodyStatusEvent;
        this.isMoreDetails = isMoreDetails;
        this.isActive = isActive;
        this.isSelectedBg = isSelectedBg;
    }

    // Bits of mask pick which values are taken from source instead of the arguments
    public static BodyStatusDataModel copy$default(BodyStatusDataModel source, boolean isMoreDetails, boolean isActive, int mask) {
        // With bit 1 clear the event is null rather than taken from an argument, because no event
        // parameter exists. For example, mask 9 (bits 1 and 8) keeps the source's event and
        // isSelectedBg and takes isMoreDetails and isActive from the arguments.
        BodyStatusEvent bodyStatusEvent = (mask & 1) != 0 ? source.bodyStatus : null;
        if ((mask & 2) != 0) {
            isMoreDetails = source.isMoreDetails;
        }
        if ((mask & 4) != 0) {
            isActive = source.isActive;
        }
        // With bit 8 clear, isSelectedBg is always false, because there is no argument for it.
        boolean isSelectedBg = (mask & 8) != 0 ? source.isSelectedBg : false;
        source.getClass();
        q_2.l(bodyStatusEvent, "it");
        return new BodyStatusDataModel(bodyStatusEvent, isMoreDetails, isActive, isSelectedBg);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BodyStatusDataModel)) {
            return false;
        }
        BodyStatusDataModel bodyStatusDataModel = (BodyStatusDataModel) obj;
        // BodyStatusEvent is an enum, so comparing with != is the same as comparing constants by
        // equality.
        if (this.bodyStatus != bodyStatusDataModel.bodyStatus) {
            return false;
        }
        if (this.isMoreDetails != bodyStatusDataModel.isMoreDetails) {
            return false;
        }
        if (this.isActive != bodyStatusDataModel.isActive) {
            return false;
        }
        return this.isSelectedBg == bodyStatusDataModel.isSelectedBg;
    }

    public final int hashCode() {
        // The hash starts from bodyStatus's hash times 31, folds in isMoreDetails and isActive
        // through StringFormatter.hashBoolean, and adds isSelectedBg's hash last.
        return Boolean.hashCode(this.isSelectedBg) + StringFormatter.hashBoolean(this.isActive, StringFormatter.hashBoolean(this.isMoreDetails, this.bodyStatus.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        return "BodyStatusDataModel(it=" + this.bodyStatus + ", isMoreDetails=" + this.isMoreDetails + ", isActive=" + this.isActive + ", isSelectedBg=" + this.isSelectedBg + ")";
    }
}
