#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that target/aars-*.txt list, puts their classes
# on the class path, and has aapt make R and the resource apk from src/main/res and theirs.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target/aars target/classes target/test-classes target/generated-sources/r
main=$(tr ':' '\n' < target/aars-main.txt)
res=() packages=()
for aar in $(tr ':' '\n' < target/aars-test.txt); do
  dir=target/aars/$(basename "$aar" .aar)
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
  if grep -qxF "$aar" <<< "$main"; then out=target/classes; else out=target/test-classes; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  [ "$out" = target/classes ] || continue
  [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && res+=(-S "$dir/res")
  [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
  --extra-packages "$extra" -J target/generated-sources/r -F target/enreadingbrowser.ap_
# aapt's javadoc makes R.java tens of MB: drop the comments.
find target/generated-sources/r -name R.java -exec perl -0pi -e 's#/\*.*?\*/##gs' {} +
