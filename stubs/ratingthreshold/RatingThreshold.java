// Stand-in for the awesome-app-rating library's rating threshold (the library is not served): the
// star count from which a rating counts as good.
package ratingthreshold;

public enum RatingThreshold {
    THREE
}
