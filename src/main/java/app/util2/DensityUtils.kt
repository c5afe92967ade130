package app.util2

/** dp/px conversion lives in DeviceInfo. */
typealias DensityUtils = DeviceInfo
