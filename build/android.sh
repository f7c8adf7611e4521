#!/usr/bin/env bash
# Stands in for the Android Gradle plugin (run by Maven in generate-sources): unpacks the AARs that
# Maven copied into target/aar, puts their classes into target/classes, links the app's, the stubs' and
# the AARs' resources with aapt v1 into R classes and target/resources.ap_, and tells Robolectric where they are.
set -e
T=target
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res=() pkgs=com.viterbi.common
for a in $T/aar/*.aar; do
  d=${a%.aar}
  if [ ! -d "$d" ]; then
    unzip -qo "$a" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $T/classes; fi
    # two forms that only aapt2 reads
    for f in "$d"/res/values/*.xml; do
      if [ -f "$f" ]; then sed -i -e 's/<id name=/<item type="id" name=/' -e '/name="android:/s/ format="[^"]*"//' "$f"; fi
    done
  fi
  case $d in *utilcodex*) continue ;; esac   # its res needs AppCompat; only its classes are used
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res+=(-S "$d/res")
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.ixtemex.recording
END
