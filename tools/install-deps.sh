#!/usr/bin/env bash
# Installs the Debian packages the build needs (aapt, the framework resources aapt links against, unzip).
set -euo pipefail
if command -v aapt >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ] \
   && command -v unzip >/dev/null; then exit 0; fi
export DEBIAN_FRONTEND=noninteractive
apt-get update -qq
apt-get install -y -qq aapt android-framework-res unzip >/dev/null
