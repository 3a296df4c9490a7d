package scanning

/** The scan screens' frame analyzer: barcodes or label text, handed to their result callback. */
typealias ScanAnalyzer = app.nutrition.scan.NutritionImageAnalyzer
