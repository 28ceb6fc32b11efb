#!/bin/bash
# Unpacks the AARs and links all resources into R classes and res.apk for Robolectric.
set -e
cd target
res=() packages=()
for aar in aar/*.aar; do
  dir=${aar%.aar}
  unzip -qo $aar -d $dir
  [ -f $dir/classes.jar ] && unzip -qo $dir/classes.jar -d classes
  [ -d $dir/res ] && res+=(-S $dir/res)
  packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml))
done
mkdir -p gen classes/com/android/tools
aapt package -f -m --auto-add-overlay -J gen -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages $(IFS=:; echo "${packages[*]}") -F res.apk
printf 'android_resource_apk=%s/res.apk\nandroid_merged_manifest=%s/../src/main/AndroidManifest.xml\n' $PWD $PWD \
  > classes/com/android/tools/test_config.properties
