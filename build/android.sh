#!/bin/sh
# Maven puts no AAR on a class path. This unpacks each AAR copied into <aar-dir>: its classes go
# into target/classes (androidx.test's monitor into target/test-classes), and Debian's aapt packages
# the app's resources with the AARs' ones: R.java for the app and for every library package, and
# the resource APK that Robolectric loads.
# Usage: sh build/android.sh <aar-dir> <framework-res.apk>
set -e
aars=$1
out=target/generated-sources/r
mkdir -p "$out" target/classes target/test-classes
res="-S src/main/res"
pkgs=""
for aar in "$aars"/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
  fi
  case "$d" in
    */monitor) unzip -q -o "$d/classes.jar" -d target/test-classes -x 'META-INF/*' ;;
    *) unzip -q -o "$d/classes.jar" -d target/classes -x 'META-INF/*' ;;
  esac
  [ -d "$d/res" ] && res="$res -S $d/res"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs="$pkgs${pkgs:+:}$pkg"
done
exec aapt package -f -m --auto-add-overlay -J "$out" -M src/main/AndroidManifest.xml $res \
  -A src/main/assets --extra-packages "$pkgs" -I "$2" -F target/resources.ap_
