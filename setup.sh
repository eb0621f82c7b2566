#!/usr/bin/env bash
# One-time machine setup: Debian's aapt (Android 10), the framework-res.apk it compiles against,
# and unzip (build-res.sh falls back to the slower `jar xf` without it).
set -euo pipefail
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
