#!/usr/bin/env bash
# Debian packages the Maven build needs besides the JDK and Maven (run as root, e.g. in .ci/run).
# aapt: Android Asset Packaging Tool 1 (Android 10), for R.java and the resources .ap_.
# android-framework-res: the framework's resources (API 29) that aapt links against (-I).
# unzip, python3: used by build/android-prepare.sh (both are on the usual image already).
set -euo pipefail
missing=()
command -v aapt >/dev/null || missing+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || missing+=(android-framework-res)
command -v unzip >/dev/null || missing+=(unzip)
command -v python3 >/dev/null || missing+=(python3)
if [ ${#missing[@]} -gt 0 ]; then
  apt-get update -q
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q "${missing[@]}"
fi
