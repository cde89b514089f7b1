#!/usr/bin/env bash
# Links src/main/res with the resources of the AARs (unpacked by the pom into target/aars) through Debian's aapt:
# writes R.java for the app and for every library package, the resources apk and Robolectric's test_config.properties.
set -euo pipefail
T=$(realpath -m "${1:-target}")
FW=/usr/share/android-framework-res/framework-res.apk
# Maven puts no AAR on a class path: each AAR (copied by the pom into target/aar-files) is unpacked here,
# and its classes join the output folder, which is on the compile and test class path.
mkdir -p "$T/aars" "$T/classes"
for f in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$f" .aar)"
  [ -d "$d" ] && continue
  mkdir -p "$d" && (cd "$d" && jar xf "$f" classes.jar AndroidManifest.xml res)
  [ -f "$d/classes.jar" ] && (cd "$T/classes" && jar xf "$d/classes.jar")
done
rm -rf "$T/lib-res" "$T/generated-sources/r"
mkdir -p "$T/lib-res" "$T/generated-sources/r" "$T/robolectric-config/com/android/tools" src/main/res src/main/assets
args=(-S src/main/res)
pkgs=()
for d in "$T"/aars/*/; do
  n=$(basename "$d")
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -d "$d/res" ] || continue
  pkgs+=("$pkg")
  python3 build/libres.py "$d/res" "$T/lib-res/$n"
  args+=(-S "$T/lib-res/$n")
done
# in-tree library packages that read the app's resources through an R of their own
pkgs+=(com.fenrimex.sdk com.melsavex.pay com.branora.dm.adtiming privilio.gangutech.com.privilio)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${args[@]}" -A src/main/assets \
  -I "$FW" -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"
root=$(pwd)
cat > "$T/robolectric-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.soltetia.cartoon
PROPS
# android:lStar (API 31) is not in this framework, so libres.py drops it; androidx still reads its styleable index:
# it reads the lStar slot that the same styleable holds
grep -rl 'int ColorStateListItem_lStar' "$T/generated-sources/r" | xargs sed -i -E \
  's/^( *)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/'
