#!/bin/bash
# Android resource step, run by exec-maven-plugin in generate-sources (cwd = project basedir).
# In:  target/aars.txt = ':'-separated paths of all .aar dependencies, transitive, all scopes
#      (maven-dependency-plugin build-classpath, includeTypes=aar)
# Out: AAR classes.jar contents in target/classes; R.java for the app + every AAR package in
#      target/generated-sources/aapt; target/resources.ap_; Robolectric's test_config.properties.
set -euo pipefail
shopt -s nullglob
FW=/usr/share/android-framework-res/framework-res.apk   # API 29, from Debian android-framework-res
APP_PKG=vn.pelnovia.team.cocamen.girlbigolivestreaming
T=target
STAMP=$T/aar/.done

# Up to date? (keeps R.java timestamps so maven-compiler-plugin can skip recompiling)
if cmp -s "$T/aars.txt" "$STAMP" && [ -z "$(find src/main/res src/main/AndroidManifest.xml "$0" -newer "$STAMP" | head -1)" ]; then
  exit 0
fi

rm -rf "$T/aar" "$T/generated-sources/aapt"
mkdir -p "$T/aar" "$T/generated-sources/aapt" "$T/classes" "$T/test-classes/com/android/tools"

res=(-S src/main/res)   # first -S wins on duplicates: app resources first
pkgs=()
IFS=: read -ra aars < "$T/aars.txt" || true   # (no trailing newline -> read returns 1)
for aar in "${aars[@]}"; do
  d="$T/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] || continue
  # Make AAPT2-built AAR resources digestible for aapt v1 / API 29 framework:
  #  - drop res dirs for API 30+ (-v31 uses @android:color/system_* etc.)
  #  - values: <id name=".."/> -> <item type="id" .../>; <dimen>30%</dimen> -> fraction item;
  #    no format="..." on <attr name="android:..."/> inside declare-styleable
  #  - layouts: forward references "@id/x" -> "@+id/x"
  find "$d/res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's/<id name=/<item type="id" name=/g' \
    -e 's#<dimen name="\([^"]*\)">\([-0-9.]*%p*\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
    -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' {} +
  find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  res+=(-S "$d/res")
done

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FW" "${res[@]}" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -J "$T/generated-sources/aapt" -F "$T/resources.ap_"

# Robolectric 4.18.1 (DefaultManifestFactory) reads exactly these three keys from the classpath
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PKG
EOF
cp "$T/aars.txt" "$STAMP"
